#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) from the project root.
# 1. links every file of src/main/java into target/app-src, except those that tools/out-of-build.txt
#    names (decompiled Compose code and library copies that stay in the tree, out of the build)
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}:
#    classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test-only AARs)
# 3. runs Debian's aapt over the app res + every library res dir: R.java for the app and each library
#    package -> target/generated-sources/aapt, and target/android/resources.ap_ for Robolectric
# 4. writes com/android/tools/test_config.properties (what AGP would generate) into target/test-classes.
set -euo pipefail
T=target
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "prepare: '$tool' missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done

rm -rf "$T/app-src"; mkdir -p "$T/app-src"
excluded=$(grep -v '^#' tools/out-of-build.txt | awk 'NF {print $1}' | sort -u)
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) |
  comm -23 - <(printf '%s\n' "$excluded") | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/app-src/$f"
  done

FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK_RES" ] || { echo "prepare: $FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }
APP_PACKAGE=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/android"
res_args=(); pkgs=()
for scope in main test; do
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T"/aars/"$scope"/*.aar; do
    [ -e "$aar" ] || continue
    if [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ]; then continue; fi
    name=$(basename "$aar" .aar); d=$T/aar-unpacked/$name
    if [ ! -e "$d/.done" ] || [ "$aar" -nt "$d/.done" ] || [ tools/prepare.sh -nt "$d/.done" ] || [ ! -e "$dest/.unpacked-$name" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null; fi
      for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null; fi; done
      # aapt1 knows neither aapt2's short <id name="x"/> nor the framework attrs of API 30 and later
      # (Debian's framework-res.apk is API 29): drop android:lStar and the -v30+ resource folders but
      # the layouts (Glance's R names layouts that exist only in layout-v31/-v33; they use old attrs)
      if [ -d "$d/res" ]; then
        find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' ! -name 'layout-*' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<attr name="android:lStar"\/>/d' {} +
      fi
      touch "$d/.done" "$dest/.unpacked-$name"
    fi
    [ "$scope" = test ] && continue
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ]; then pkgs+=("$pkg"); fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/aapt" \
  --extra-packages "$extra" \
  -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "prepare: $(find "$T/app-src" -type l | wc -l) source files in the build; R for $APP_PACKAGE + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
