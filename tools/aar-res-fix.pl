#!/usr/bin/perl
# Rewrites AAR resources (written for aapt2) so that Debian's aapt v1 accepts them. Edits in place.
#   <id name="x"/>                     -> <item type="id" name="x"/>
#   <attr format=".." name="android:x"/> -> <attr name="android:x"/>   (aapt v1: "has already been defined")
#   <macro name="m">v</macro>          -> removed; every @macro/m replaced by v (material >= 1.9)
#   <dimen name="x">30%</dimen>      -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
#   @id/x outside values/              -> @+id/x   (aapt v1 rejects a reference to an id declared later)
# Usage: aar-res-fix.pl RESDIR...
use strict; use warnings; use File::Find;
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ && -f $_ }, @ARGV);
my %macro;
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2; }
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  my $o = $t;
  $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}sg;
  $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "$f: undefined macro $1\n"}ge;
  $t =~ s{\@id/}{\@+id/}g unless $f =~ m{/values[^/]*/};
  $t =~ s{<dimen(\s+name="[^"]+")\s*>([^<]*%)</dimen>}{<item$1 type="dimen">$2</item>}g;
  $t =~ s{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g;
  $t =~ s{<id(\s+name="[^"]+")\s*>\s*</id>}{<item type="id"$1/>}g;
  $t =~ s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{<attr$1$2}g;
  $t =~ s{<attr\b([^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"}{<attr$1}g;
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w; }
}
