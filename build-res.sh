#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources. Input: target/aar-main.txt and
# target/aar-test.txt (AAR paths, ':'-separated, classpath order, written by
# dependency:build-classpath). Output:
#   target/classes/**                 classes.jar (+ libs/*.jar) of every compile AAR
#   target/test-classes/**            classes.jar of test-only AARs (androidx.test:monitor...)
#   target/generated-sources/r/**     R.java for the app and every AAR package with res
#   target/resources.ap_              compiled res + manifest + assets (aapt package -F)
#   target/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd); T="$BASE/target"; APP="$BASE/src/main"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S "$APP/res"); assets=(); pkgs=()
# the seek-bar stand-in's attributes (stubs/res) get an R of their own
[ -d "$BASE/stubs/res" ] && res+=(-S "$BASE/stubs/res") && pkgs+=(com.warkiz.widget)
[ -d "$APP/assets" ] && assets=(-A "$APP/assets")
IFS=: read -r -a main_aars < <(cat "$T/aar-main.txt"; echo)
IFS=: read -r -a all_aars < <(cat "$T/aar-test.txt"; echo)
i=0
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i+1)); d="$T/aar/$i-$(basename "$aar" .aar)"   # index: names like library-2.4 repeat
  unzip -q -o "$aar" -d "$d"
  out="$T/test-classes"
  if [[ " ${main_aars[*]} " == *" $aar "* ]]; then
    out="$T/classes"
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assets+=(-A "$d/assets")
    # aapt2-only syntax in newer AARs: <id name="x"/> -> <item type="id" name="x"/>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    # an R class for every library that has resources (or sees its deps' via R.txt)
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay ${AAPT_EXTRA:-} \
  -M "$APP/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/AndroidManifest.xml" | head -n1)
PROPS
