#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources; cwd = project dir).
# Copied from the tested sample in ../shared/reference; BUILD_ALL=true ignores build-excludes.txt.
#  1. unpack each resolved AAR (lists written by dependency:build-classpath) and put its
#     classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs)
#  2. aapt (v1, Debian) links app + AAR resources against Android 10 framework-res.apk
#     -> target/android/resources.ap_, app R.java, R.txt
#  3. one R.java per AAR package (its own R.txt symbols, values from the merged R.txt)
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: bash, unzip, awk, aapt, android-framework-res (apt-get install aapt android-framework-res unzip).
set -euo pipefail
APP_PKG=${APP_PKG:-com.lornera.wadiz}
# R classes of the app's own modules: same ids as the app's R (aapt --extra-packages)
EXTRA_PKGS=${EXTRA_PKGS:-com.lornera.wadiz.dialog:com.lornera.wadiz.server_driven_ui}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
A=$T/android
GEN=$T/generated-sources/android
mkdir -p "$A/aar" "$T/classes" "$T/test-classes" "$GEN"

tr ':' '\n' < "$A/main-aars.txt" | sed '/^$/d' > "$A/main.lst"
tr ':' '\n' < "$A/all-aars.txt"  | sed '/^$/d' > "$A/all.lst"

# ---- 0. sources: copy src/main/java minus build-excludes.txt to target/src-main (kotlinc + javac read it)
rm -rf "$T/src-main"; mkdir -p "$T/src-main"; cp -a src/main/java/. "$T/src-main/"
if [ -f build-excludes.txt ] && [ "${BUILD_ALL:-false}" != "true" ]; then
  (cd "$T/src-main" && sed -e 's/#.*//' -e '/^[[:space:]]*$/d' ../../build-excludes.txt | while read -r p; do rm -rf $p; done)
fi

# ---- 1. unpack (skipped when the AAR list is unchanged) -----------------------------------
sum=$(cat "$A/all.lst" "$A/main.lst" | md5sum | cut -c1-32)
if [ ! -f "$A/aar/.done-$sum" ]; then
  rm -rf "$A/aar"; mkdir -p "$A/aar"
  while read -r f || [ -n "$f" ]; do  # the list has no newline after its last entry
    d="$A/aar/$(echo "${f#*/repository/}" | tr '/' '_' | sed 's/\.aar$//')"
    dest="$T/test-classes"; grep -qxF "$f" "$A/main.lst" && dest="$T/classes"
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
    done
    echo "$dest" > "$d/.dest"
  done < "$A/all.lst"
  for dest in "$T/classes" "$T/test-classes"; do  # jar metadata that must not sit in a class dir
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
  done
  touch "$A/aar/.done-$sum"
fi

# ---- 2. aapt ------------------------------------------------------------------------------
# Resources that aapt v1 / API-29 framework-res cannot link are filtered into a copy (see filter below).
RES_ARGS=(-S src/main/res)
PKGS=()
FILTERED=$A/res
rm -rf "$FILTERED"; mkdir -p "$FILTERED"
# android:* attributes that the Android 10 framework does not define (API 30+)
aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_0-9]*\).*/\1/p' | sort -u > "$A/fw-attrs.txt"
for d in $(cat "$A/all.lst" | while read -r f || [ -n "$f" ]; do echo "$A/aar/$(echo "${f#*/repository/}" | tr '/' '_' | sed 's/\.aar$//')"; done); do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$(basename "$d"); cp -r "$d/res" "$FILTERED/$n"
    RES_ARGS+=(-S "$FILTERED/$n")
  fi
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg:$d/R.txt")
done
# filter: drop <item name="android:X"> / <attr name="android:X"/> / android:X="..." for X unknown to API 29
filter_res() {
  # 0) resource dirs for API 30+ (-v30 .. -v39): they use framework resources that Android 10 lacks
  find "$FILTERED" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
  # layouts: aapt2 accepts @id/x before x is declared, aapt v1 wants @+id/x
  find "$FILTERED" -path '*/layout*/*.xml' -exec grep -l '"@id/' {} + | xargs -r sed -i 's#"@id/#"@+id/#g'
  # a) aapt2-only syntax: <id name=".."/> -> <item type="id" ../>; no format= on android: attrs
  grep -rlE '<id name=|<attr format="[^"]*" name="android:|<attr name="android:[^"]*" format=' "$FILTERED" | while read -r x; do
    sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$x"
  done
  #    unitless <dimen>4</dimen> (braze) -> float item
  grep -rlE '<dimen name="[^"]*">-?[0-9.]+</dimen>' "$FILTERED" | xargs -r sed -i -E \
    's#<dimen name="([^"]*)">(-?[0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g'
  #    <dimen>30%</dimen> -> fraction item
  grep -rlE '<dimen name="[^"]*">[0-9.]+%</dimen>' "$FILTERED" | xargs -r sed -i -E \
    's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # b) aapt2 <macro> resources: inline each @macro/x reference, then drop the definitions
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$FILTERED" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s%@macro/\1([^A-Za-z0-9_]|$)%\2\\1%g#' > "$A/macros.sed" || true
  if [ -s "$A/macros.sed" ]; then
    grep -rl '@macro/' "$FILTERED" | xargs -r sed -i -E -f "$A/macros.sed"
    grep -rl '<macro ' "$FILTERED" | xargs -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
  fi
  # c) android:* attributes the API-29 framework does not define
  local bad
  bad=$(grep -rhoE '(name="android:[A-Za-z_0-9]+"|android:[A-Za-z_0-9]+=)' "$FILTERED" 2>/dev/null \
        | sed -E 's/name="android:([A-Za-z_0-9]+)"/\1/; s/android:([A-Za-z_0-9]+)=/\1/' | sort -u \
        | comm -23 - "$A/fw-attrs.txt" || true)
  echo "$bad" | sed '/^$/d' > "$A/dropped-attrs.txt"
  [ -s "$A/dropped-attrs.txt" ] || return 0
  local alt; alt=$(paste -sd'|' "$A/dropped-attrs.txt")
  grep -rlE "android:($alt)\b" "$FILTERED" | while read -r x; do
    sed -i -E \
      -e "s#<item name=\"android:($alt)\"[^>]*>[^<]*</item>##g" \
      -e "s#<item name=\"android:($alt)\"[^>]*/>##g" \
      -e "s#<attr name=\"android:($alt)\"[^>]*/>##g" \
      -e "s#<attr name=\"android:($alt)\"[^>]*>[^<]*</attr>##g" \
      -e "s#android:($alt)=\"[^\"]*\"##g" "$x"
  done
}
filter_res

mkdir -p "$A/gen-app"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$A/gen-app" --output-text-symbols "$A" --extra-packages "$EXTRA_PKGS" \
  -F "$A/resources.ap_" 2> "$A/aapt.log" || { grep -v '^warning' "$A/aapt.log" | head -40 >&2; exit 1; }
for p in "$APP_PKG" ${EXTRA_PKGS//:/ }; do
  mkdir -p "$GEN/${p//.//}"; cp "$A/gen-app/${p//.//}/R.java" "$GEN/${p//.//}/R.java"
done

# ---- 3. library R classes: each AAR's own symbols, merged values ---------------------------
for e in "${PKGS[@]}"; do
  pkg=${e%%:*}; rtxt=${e#*:}
  [ "$pkg" = "$APP_PKG" ] && continue
  out="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; v=$4; for(i=5;i<=NF;i++) v=v" "$i; val[k]=v; next }
    { k=$2" "$3; if (seen[k]++) next; t=$2; v=(k in val)? val[k] : ($1=="int[]" ? "{ }" : "0");
      body[t]=body[t] "    public static final " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg;
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t];
          print "}" }' "$A/R.txt" "$rtxt" > "$out"
done

# ---- 4. Robolectric configuration ---------------------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$A/resources.ap_"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=$APP_PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-prep: $(wc -l < "$A/all.lst") AARs, ${#RES_ARGS[@]} -S args, ${#PKGS[@]} R packages, dropped attrs: $(paste -sd' ' "$A/dropped-attrs.txt" 2>/dev/null)"
