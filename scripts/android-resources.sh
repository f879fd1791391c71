#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources). Unpacks the AARs: their classes go onto the class path
# (main ones into target/classes, test-only ones into target/test-classes), their resources and
# assets next to the app's; then Debian's aapt compiles src/main/res with them into R.java and the
# resource package that Robolectric loads. Skipped when none of its inputs changed.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$ANDROID_OUT
main=$(tr ':' '\n' < "$out/aars-main.txt")
all=$(tr ':' '\n' < "$out/aars-all.txt")

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$ANDROID_PACKAGE
EOF

key=$( (echo "$all" "$ANDROID_EXTRA_PACKAGES"; cat "$0"; { find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -printf '%p %T@\n' 2>/dev/null || true; } | sort) | sha1sum)
if [ -f "$out/stamp" ] && [ "$(cat "$out/stamp")" = "$key" ] && [ -f "$out/resources.ap_" ]; then
  exit 0
fi

rm -rf "$out/aar" "$out/assets" target/generated-sources/aapt
mkdir -p "$out/aar" "$out/assets" target/classes target/generated-sources/aapt
res=(-S src/main/res)
packages=$ANDROID_EXTRA_PACKAGES
for aar in $all; do
  d="$out/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  dest=target/test-classes
  grep -qxF "$aar" <<< "$main" && dest=target/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # unzip exits with 11 when the excluded entry is not in the jar.
    unzip -qqo "$jar" -d "$dest" -x META-INF/MANIFEST.MF || [ $? -eq 11 ]
  done
  [ "$dest" = target/classes ] || continue
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$out/assets/"
  [ -d "$d/res" ] || continue
  # aapt (v1) predates some of what the AARs' resources use: rewrite the unpacked copies.
  for dir in "$d"/res/*; do
    if [[ $dir =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt "$ANDROID_FRAMEWORK_API" ]; then rm -rf "$dir"; fi
  done
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$out/assets/"

aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$ANDROID_FRAMEWORK" \
  "${res[@]}" -A "$out/assets" -J target/generated-sources/aapt --extra-packages "${packages#:}" \
  --output-text-symbols "$out" -F "$out/resources.ap_"
echo "$key" > "$out/stamp"
