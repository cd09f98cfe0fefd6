#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the sources that are in the build, the AARs' classes and the
# linked resources where the compilers and Robolectric find them.
#  - target/src: src/main/java and stubs/src, less the files that build/excluded/*.txt list,
#    plus the R classes that aapt2 generates;
#  - target/classes: the classes of each AAR (classes.jar and libs/*.jar), so that they are on the
#    class path of both compilers and of the tests;
#  - target/res/resources.ap_: src/main/res linked with each AAR's res/ against the API 29 framework;
#  - target/test-classes/com/android/tools/test_config.properties: where Robolectric finds it.
set -euo pipefail
AAPT2=${1:-aapt2}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=$(realpath -m "${3:-target}")
# optional: a file listing excluded sources to compile in this build all the same (to try them)
TRY=${4:-}

# 1. sources
rm -rf $T/src && mkdir -p $T/src
cat build/excluded/*.txt | grep -v '^#' | grep -v '^$' | sort -u > $T/excluded.txt || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
if [ -n "$TRY" ] && [ -f "$TRY" ]; then
  grep -v '^#' "$TRY" | grep -v '^$' | sort -u > $T/try.txt || true
  comm -23 $T/excluded.txt $T/try.txt > $T/excluded.tmp && mv $T/excluded.tmp $T/excluded.txt
fi
comm -23 $T/all-sources.txt $T/excluded.txt > $T/included.txt
(cd src/main/java && tar cf - -T "$T/included.txt") | (cd $T/src && tar xf -)
if [ -d stubs/src ]; then cp -r stubs/src/. $T/src/; fi

# 2. the AARs (copied to target/aar-files by Maven): unpacked, and their classes put on the class path
mkdir -p $T/classes $T/aars
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
  fi
done

# 3. resources
rm -rf $T/res && mkdir -p $T/res/flat
packages=()
overlays=()
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      "$AAPT2" compile --dir "$aar/res" -o $T/res/flat/$name.zip
      overlays+=(-R $T/res/flat/$name.zip)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  fi
done
"$AAPT2" compile --dir src/main/res -o $T/res/flat/app.zip
ids=()
[ -f build/stable-ids.txt ] && ids=(--stable-ids build/stable-ids.txt)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
"$AAPT2" link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" $T/res/flat/app.zip --auto-add-overlay "${ids[@]}" \
  --java $T/src --extra-packages "$extra" --min-sdk-version 24 --target-sdk-version 34 \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -o $T/res/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/res/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixdabex.honeyandroid
PROPS
echo "sources.sh: $(wc -l < $T/included.txt) of $(wc -l < $T/all-sources.txt) sources in the build"
