#!/usr/bin/env bash
# Stands in for the Android Gradle plugin's resource steps, for a plain Maven build.
#   $1 = project base dir, $2 = build dir (target)
# Reads  $2/aar-list.txt   the AAR files of the project (all scopes), ':'-separated, in Maven's
#                          resolution order (written by maven-dependency-plugin:build-classpath)
# Writes $2/aars/<name>/   each AAR unpacked (classes.jar, res/, AndroidManifest.xml, R.txt, ...)
#        $2/classes/       the classes of every AAR's classes.jar and libs/*.jar (so javac, kotlinc
#                          and surefire all see them: the output dir is on every class path)
#        $2/generated-sources/aapt/   R.java for the app package, for each extra app package and
#                          for every library package that has resources
#        $2/app-resources.ap_         compiled resources + binary manifest + assets, for Robolectric
set -euo pipefail
base=$1
build=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
assets=$base/src/main/assets
# app packages whose R the code imports besides the manifest package (':'-separated)
app_extra_packages=${APP_EXTRA_PACKAGES:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

unpacked=$build/aars
classes=$build/classes
gen=$build/generated-sources/aapt
mkdir -p "$unpacked" "$classes"
rm -rf "$gen"; mkdir -p "$gen"

res_args=()
[ -d "$app_res" ] && res_args+=(-S "$app_res")
pkgs=()
[ -n "$app_extra_packages" ] && pkgs+=("$app_extra_packages")

IFS=: read -r -a aars <<< "$(cat "$build/aar-list.txt")"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt v1 does not know two forms that newer AARs use in res/values*/ :
    #   <id name="x"/>                          -> <item type="id" name="x"/>
    #   <attr format="..." name="android:y"/>   -> <attr name="android:y"/>  (else "already defined")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  # R.java only for the libraries whose classes use their own R (getstatic <pkg>/R$<type>);
  # the others (the -ktx ones, lifecycle, ...) never load it
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -s "$dir/R.txt" ] && [ -f "$dir/classes.jar" ] \
     && [ "$(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\\$" || true)" -gt 0 ]; then
    pkgs+=("$pkg")
  fi
done

rm -f "$classes/META-INF/MANIFEST.MF"

asset_args=()
[ -d "$assets" ] && asset_args+=(-A "$assets")
extra=$(IFS=:; echo "${pkgs[*]}")

# -S order is precedence order: the app's res first, then the libraries in Maven's order.
# --auto-add-overlay: resources that only a later -S defines are added rather than rejected.
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$build/app-resources.ap_"
echo "aapt: $(find "$gen" -name R.java | wc -l) R.java files, $(ls -d "$unpacked"/*/ | wc -l) AARs, apk $(stat -c %s "$build/app-resources.ap_") bytes"
