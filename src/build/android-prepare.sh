#!/usr/bin/env bash
# Android steps of the plain-Maven build. Run by exec-maven-plugin in generate-sources, from ${project.basedir}.
# Input : target/aar/{compile,runtime,test,...}/*.aar  (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: target/classes/**            classes.jar (+ libs/*.jar) of every compile/runtime AAR
#         target/test-classes/**       classes of every test-scoped AAR (androidx.test:monitor, ...)
#         target/generated-sources/r   R.java of the app package and of every AAR package that has an R.txt
#         target/resources.ap_         compiled resources (resources.arsc + res/ + binary manifest) for Robolectric
set -euo pipefail
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Skip when nothing that feeds this step changed since the last run (mvn clean removes the stamp).
stamp="$T/android-prepare.stamp"
if [ -f "$stamp" ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android-prepare: up to date"; exit 0
fi

rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/fwext"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes" "$T/fwext/res/values"

unjar() { # unjar JAR DEST
  (cd "$2" && unzip -qo "$OLDPWD/$1" && rm -f module-info.class META-INF/MANIFEST.MF META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
}

extra_pkgs=()
res_args=()
for scope_dir in "$T"/aar/*/; do
  scope=$(basename "$scope_dir")
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    x="$T/aar-x/$name"; mkdir -p "$x"
    (cd "$x" && unzip -qo "$OLDPWD/$aar")
    [ -f "$x/classes.jar" ] && unjar "$x/classes.jar" "$dest"
    for lib in "$x"/libs/*.jar; do [ -e "$lib" ] && unjar "$lib" "$dest"; done
    [ "$scope" = test ] && continue
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      cp -r "$x/res" "$T/aar-res/$name"
      res_args+=(-S "$T/aar-res/$name")
    fi
    if [ -s "$x/R.txt" ]; then
      extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done

# aapt (v1, Debian) cannot read some aapt2-era syntax found in AAR values: rewrite it.
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="..." name="android:foo"/>     -> <attr name="android:foo"/>  (aapt1 calls it a redefinition)
find "$T/aar-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
  s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;'

# Debian's framework-res.apk is API 29; androidx.core >= 1.7 references android:attr/lStar (API 31).
# Give aapt a tiny second "android" package that declares it at its real id (android.R.attr.lStar).
cat > "$T/fwext/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />
XML
cat > "$T/fwext/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float" />
    <public type="attr" name="lStar" id="0x01010647" />
</resources>
XML
aapt package -f -x -M "$T/fwext/AndroidManifest.xml" -S "$T/fwext/res" -F "$T/fwext/fwext.apk"

pkgs=$(IFS=:; echo "${extra_pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -I "$T/fwext/fwext.apk" \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" \
  -F "$T/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)

# aapt writes a javadoc block per field (26 MB for ~19 packages); drop comments to keep javac/kotlinc fast.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s/\n\s*\n/\n/g'
touch "$stamp"
echo "android-prepare: $(ls "$T"/aar/*/*.aar | wc -l) AARs, R packages: app + ${#extra_pkgs[@]}"
