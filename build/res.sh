#!/usr/bin/env bash
# Build step run by Maven before compiling (pom.xml): unpacks the library AARs that Maven copied to
# $1/aar, puts their classes on the class path ($1/classes), and packages the app's res with theirs
# through Debian's aapt into one resource APK, with R for the app and for each library's package.
set -euo pipefail
T=$1 R=$1/res GEN=$1/generated-sources/r
rm -rf "$R" && mkdir -p "$R" "$GEN" "$T/classes/com/android/tools"
pkgs=() res=(-S src/main/res)
for aar in "$T"/aar/*.aar; do
  d=$R/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # Debian's aapt knows API 29: drop newer folders and rewrite the syntax it rejects.
  find "$d/res" -type d -regextype egrep -regex '.*-v(3[1-9]|[4-9][0-9])' -prune -exec rm -rf {} +
  find "$d/res" -name '*.xml' -exec perl -0pi -e '
    BEGIN { for (@ARGV) { open my $f, "<", $_; %m = (%m, <$f> =~ /<macro name="([^"]*)">([^<]*)</g) } }
    s/<macro name="[^"]*">[^<]*<\/macro>//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr name="android:lStar"\s*\/>|android:lStar="[^"]*"//g;
    s/"\@id\//"\@+id\//g;
    s/<dimen name=("[^"]*")>([0-9.]+%)<\/dimen>/<item name=$1 type="dimen" format="fraction">$2<\/item>/g;' {} +
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"

# androidx.core reads this index, which R lacks without the API 31 attribute.
find "$GEN" -name R.java -exec perl -pi -e \
  's/^(\s*)public static final int ColorStateListItem_lStar = (\d+);/$&\n$1public static final int ColorStateListItem_android_lStar = $2;/' {} +

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dranonor.surahtahaa\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
