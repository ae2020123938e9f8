#!/usr/bin/env bash
# Makes the AARs that Maven resolved usable by javac/kotlinc and Robolectric. Run by Maven (generate-sources):
#  1. unpacks every AAR listed in target/aars.txt (dependency:build-classpath, Maven's order) into
#     target/aars/NNN-name/ and its classes.jar (+ libs/*.jar) into target/classes (compile + test classpath);
#  2. rewrites the AARs' aapt2-only resource syntax for aapt v1 (tools/aar-res-fix.pl) and builds a stub
#     "android" package with the newer framework resources they reference (tools/fw-stub.pl);
#  3. runs Debian's aapt (v1) over the app's res + every AAR's res -> R.java for the app and for every library
#     package (--extra-packages) in target/generated-sources/r, and target/resources.ap_ (resources.arsc,
#     compiled manifest and res files, assets);
#  0. copies the sources that are in the build to target/src-build;
#  4. writes com/android/tools/test_config.properties (read by Robolectric) into target/generated-test-resources.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/r
APK=$T/resources.ap_
CFG_DIR=$T/generated-test-resources/com/android/tools

# Sources: src/main/java less the files listed in build-excludes.txt (paths below src/main/java, as ./a/b.java;
# # starts a comment; an untracked build-excludes.local.txt adds to it for a partial local build)
SRC_OUT=$T/src-build
rm -rf "$SRC_OUT"; mkdir -p "$SRC_OUT"
(cd "$BASE/src/main/java" && tar cf - --exclude-from=<(cat "$BASE"/build-excludes*.txt 2>/dev/null | sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d') .) | tar xf - -C "$SRC_OUT"

for tool in aapt unzip perl javap; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

mapfile -t AARS < <(tr ':' '\n' < "$T/aars.txt" | grep .)
ANDROID_ALL=$(cat "$T/android-all.txt")

# Skip the work when nothing changed since the last run (mvn test without clean).
STAMP=$T/aapt-build.stamp
FP=$( { printf '%s\n' "${AARS[@]}"; find "$MANIFEST" "$RES" "$ASSETS" "$BASE/tools" -type f -printf '%p %T@\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$FP" ] && [ -f "$APK" ] && [ -d "$GEN" ]; then exit 0; fi

rm -rf "$T/aars" "$GEN" "$APK"
mkdir -p "$T/aars" "$T/classes" "$GEN" "$CFG_DIR"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
AAR_RES=(); ASSET_ARGS=(); PKGS=()
[ -d "$ASSETS" ] && ASSET_ARGS+=(-A "$ASSETS")
i=0
for aar in "${AARS[@]}"; do
  i=$((i+1))
  d=$T/aars/$(printf %03d "$i")-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class' >/dev/null 2>&1 || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    AAR_RES+=("$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
done

RES_ARGS=(-S "$RES")               # first -S wins: app res overrides library res
INCLUDES=(-I "$FRAMEWORK")
if [ ${#AAR_RES[@]} -gt 0 ]; then
  perl "$BASE/tools/aar-res-fix.pl" "${AAR_RES[@]}"
  for r in "${AAR_RES[@]}"; do RES_ARGS+=(-S "$r"); done
fi
STUB=$(perl "$BASE/tools/fw-stub.pl" "$FRAMEWORK" "$ANDROID_ALL" "$T/fwstub" "$RES" "${AAR_RES[@]}")
[ -n "$STUB" ] && INCLUDES+=(-I "$STUB")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk 'NF && !seen[$0]++' | paste -sd:)

if ! aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" "${INCLUDES[@]}" \
    "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
    -F "$APK" > "$T/aapt.log" 2>&1; then
  # the stub package makes aapt print harmless "entry count inconsistent" / "Package not found" warnings
  grep -v -E 'ResTable_typeSpec entry count inconsistent|warning: Package not found for resource #01' "$T/aapt.log" >&2
  exit 1
fi

cat > "$CFG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "$FP" > "$STAMP"
