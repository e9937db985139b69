#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their classes
# into target/classes (test-only AARs into target/test-classes), and links the app's resources with the
# libraries' through Debian's aapt: R classes into target/generated-sources/r, the resource apk that
# Robolectric loads into target/resources.apk (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() { # $1: folder of AARs, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$2" # META-INF too: Kotlin finds top-level functions through its *.kotlin_module files
    done
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

# The libraries' resources, rewritten from aapt2-only forms that aapt 1 rejects
rm -rf $T/lib-res && mkdir -p $T/lib-res
res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$T/lib-res/$name"
  find "$T/lib-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$T/lib-res/$name" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$T/lib-res/$name")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in androidx.cardview|androidx.recyclerview) ;; *) packages+=("$pkg") ;; esac
done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$extra"
