#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR into target/aar/ (main) and target/aar-test/ (test-only). It
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. runs aapt over the module's res + every AAR's res/: R.java for the module's package and, via
#     --extra-packages, for every library package and the packages named in $3 (colon-separated);
#     plus the resource APK Robolectric loads.
set -euo pipefail
BASEDIR="$1"; TARGET="$2"; EXTRA_OWN="${3:-}"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = .aar, $2 = exploded dir, $3 = class dir
  rm -rf "$2"; mkdir -p "$2"
  unzip -q -o "$1" -d "$2"
  local j
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
  done
}
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
for a in "$TARGET"/aar-test/*.aar; do
  if [ -f "$a" ]; then explode "$a" "$TARGET/aar-exploded-test/$(basename "$a" .aar)" "$TARGET/test-classes"; fi
done

RES_ARGS=(-S "$BASEDIR/src/main/res")   # the module first: the first -S wins, libraries are overlays
PKGS=()
if [ -n "$EXTRA_OWN" ]; then PKGS+=("$EXTRA_OWN"); fi
for a in "$TARGET"/aar/*.aar; do
  [ -f "$a" ] || continue
  x="$TARGET/aar-exploded/$(basename "$a" .aar)"
  explode "$a" "$x" "$TARGET/classes"
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then RES_ARGS+=(-S "$x/res"); fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
ASSET_ARGS=(); if [ -d "$BASEDIR/src/main/assets" ]; then ASSET_ARGS=(-A "$BASEDIR/src/main/assets"); fi

GEN="$TARGET/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$TARGET/app-resources.ap_"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files; resource APK $TARGET/app-resources.ap_"
