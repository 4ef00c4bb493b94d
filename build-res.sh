#!/bin/sh
# Lays out target/src-included: every source of src/main/java and stubs/ except those that
# build-excludes.txt names (the parts that don't compile yet; see README). Then unpacks the AAR and apklib dependencies that Maven copied to target/aars, puts their classes
# into target/classes, and runs Debian's aapt to make R.java and the resources apk for Robolectric.
set -e
rm -rf target/src-included; mkdir -p target/src-included
for root in src/main/java stubs; do
  [ -d $root ] || continue
  (cd $root && find . -name '*.java') | sed 's|^\./||' | while read f; do
    grep -qxF "$root/$f" build-excludes.txt 2>/dev/null && continue
    mkdir -p "target/src-included/$(dirname "$f")"; ln -sf "$PWD/$root/$f" "target/src-included/$f"
  done
done
mkdir -p target/aar target/generated-sources/r target/classes
for f in target/aars/*.aar target/aars/*.apklib; do
  [ -f "$f" ] || continue
  d=target/aar/$(basename "$f" | sed 's/\.[a-z]*$//')
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
done
RES=""; PKGS=""
for d in target/aar/*; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -0 mp3 -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  --extra-packages "${PKGS#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
# the app has its own com.solderio.home.Manifest: keep only aapt's R classes
find target/generated-sources/r -name Manifest.java -delete
