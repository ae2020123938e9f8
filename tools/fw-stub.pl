#!/usr/bin/perl
# Debian's framework-res.apk is API 29; AndroidX/material reference newer framework resources
# (android:lStar, @android:color/system_accent1_100, ...). This builds a small extra "android" package
# (package id 0x01, built with aapt -x) that defines just the missing ones under their real ids, taken
# from android.R in the android-all jar. Passed to aapt as a second -I, so compiled references carry the
# real ids and Robolectric resolves them against its SDK 35 framework at run time.
# Usage: fw-stub.pl FRAMEWORK_APK ANDROID_ALL_JAR OUTDIR RESDIR...   (prints OUTDIR/fwstub.apk path, or nothing)
use strict; use warnings; use File::Find; use File::Path qw(make_path remove_tree);
my ($fw, $jar, $out, @res) = @ARGV;
my %known;
for (`aapt dump resources '$fw'`) { $known{"$1/$2"} = 1 if /^\s+resource 0x[0-9a-f]+ android:(\w+)\/([\w.]+):/; }
die "could not read $fw\n" unless %known;
my %ref;
find(sub {
  return unless /\.xml$/ && -f $_;
  open my $h, '<', $_ or die; local $/; my $t = <$h>; close $h;
  $ref{"attr/$1"} = 1 while $t =~ /(?<![\w:])android:(\w+)\s*=/g;
  $ref{"attr/$1"} = 1 while $t =~ /\bname="android:(\w+)"/g;
  $ref{"$1/$2"}  = 1 while $t =~ /[\@?]android:(\w+)\/([\w.]+)/g;
  $ref{"attr/$1"} = 1 while $t =~ /\?android:(\w+)(?![\w\/:])/g;
}, grep { -d } @res);
my @missing = sort grep { !$known{$_} } keys %ref;
remove_tree($out); make_path("$out/res/values");
exit 0 unless @missing;
my %types; for (@missing) { my ($t) = split m{/}; $types{$t} = 1; }
my %id;
for my $t (sort keys %types) {
  for (`javap -constants -cp '$jar' 'android.R\$$t' 2>/dev/null`) { $id{"$t/$1"} = $2 if /public static final int (\w+) = (-?\d+);/; }
}
my (@pub, @def);
my %val = (color => '#00000000', dimen => '0dp', integer => '0', bool => 'false', string => '', fraction => '0%');
for my $r (@missing) {
  my ($t, $n) = split m{/}, $r, 2;
  (my $f = $n) =~ tr/./_/;
  my $v = $id{"$t/$f"};
  unless (defined $v) { warn "fw-stub: android:$r is not in android.R of the android-all jar either; left out\n"; next; }
  push @pub, sprintf('  <public type="%s" name="%s" id="0x%08x"/>', $t, $n, $v);
  if ($t eq 'attr') { push @def, qq(  <attr name="$n" format="reference|string|integer|boolean|color|float|dimension|fraction"/>); }
  elsif ($t eq 'style') { push @def, qq(  <style name="$n"/>); }
  elsif ($t eq 'id') { push @def, qq(  <item type="id" name="$n"/>); }
  elsif ($t eq 'drawable') { push @def, qq(  <drawable name="$n">#00000000</drawable>); }
  elsif (exists $val{$t}) { push @def, qq(  <$t name="$n">$val{$t}</$t>); }
  else { warn "fw-stub: cannot stub android:$r\n"; pop @pub; }
}
exit 0 unless @pub;
open my $m, '>', "$out/AndroidManifest.xml" or die;
print $m qq(<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n); close $m;
open my $p, '>', "$out/res/values/public.xml" or die;
print $p "<resources>\n", join("\n", @pub), "\n</resources>\n"; close $p;
open my $d, '>', "$out/res/values/values.xml" or die;
print $d "<resources>\n", join("\n", @def), "\n</resources>\n"; close $d;
system('aapt', 'package', '-f', '-x', '-M', "$out/AndroidManifest.xml", '-S', "$out/res", '-F', "$out/fwstub.apk") == 0
  or die "fw-stub: aapt failed\n";
print "$out/fwstub.apk\n";
