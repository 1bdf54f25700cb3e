#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs in target/aar, puts their classes
# into target/classes, and runs aapt over the app's resources and theirs. aapt writes the R
# classes to target/gen and the packaged resources (with the manifest and assets) to
# target/resources.ap_, which Robolectric loads.
set -eu
target=$1
framework=$2
cd "$target/.."
mkdir -p "$target/classes" "$target/gen" "$target/aar-x"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && jar xf "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/gen" -F "$target/resources.ap_"
