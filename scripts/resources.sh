#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (classes into target/classes),
# runs Debian's aapt over the app's and the libraries' resources to make R and the resource package,
# and writes the file through which Robolectric finds that package.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes"
    done
    if [ -f "$dir/res/values/values.xml" ]; then
      sed -i -E 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' "$dir/res/values/values.xml"
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Test-only AARs (Robolectric's androidx.test): their classes go to target/test-classes.
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unzip -p "$aar" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -x 'META-INF/*' -d "$T/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brinolia.animated.story.maker.storymaker.videostorymaker
EOF
