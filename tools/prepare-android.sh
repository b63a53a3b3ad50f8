#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project folder. Does what the Android
# Gradle plugin does before javac, for the AARs that maven-dependency-plugin listed in target/aars.txt:
#  1. classes: each AAR's classes.jar (+ libs/*.jar) -> target/classes (on the compile and test class paths)
#  2. resources: aapt compiles src/main/res with every AAR's res/ into target/resources.ap_ and writes
#     R.java for the app package and for each library package -> target/generated-sources/r
#  3. Robolectric: target/test-classes/com/android/tools/test_config.properties points at them
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail; shopt -s nullglob
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "prepare-android.sh needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
IFS=: read -ra AARS < "$T/aars.txt" || true   # one line without a newline at its end
JARS=() RES=() PKGS=()
for aar in "${AARS[@]}"; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  JARS+=("$d"/classes.jar "$d"/libs/*.jar)
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(manifest_package "$d/AndroidManifest.xml")"); fi   # its code reads its own R
done

PKGS+=(com.xw.repo)   # the BubbleSeekBar stand-in in stubs/ reads its attributes through its own R
for j in "${JARS[@]}"; do (cd "$T/classes" && unzip -qo "$OLDPWD/$j" -x "META-INF/*"); done

# aapt (v1) does not know aapt2's <id name="x"/> shorthand that newer AARs use
grep -rlE '<id name=' "$T/aar" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(manifest_package src/main/AndroidManifest.xml)
PROPS
echo "prepare-android.sh: ${#AARS[@]} AARs, ${#JARS[@]} jars into $T/classes, R.java for the app + ${#PKGS[@]} library packages, linked against $FRAMEWORK"
