#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, test-only AARs into target/test-classes)
# and compiles the app's resources with the AARs' ones into R classes and a resource apk (aapt).
set -euo pipefail
target=$(cd "$1" && pwd); framework=$2
work=$target/aar-unpacked
rm -rf "$work"; mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
ress=(); pkgs=()
jetify=$work/jetify.rules
printf 'rule %s\n' 'android.support.annotation.** androidx.annotation.@1' \
  'android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1' \
  'android.support.design.widget.CoordinatorLayout androidx.coordinatorlayout.widget.CoordinatorLayout' \
  'android.support.v4.content.** androidx.core.content.@1' 'android.support.v4.view.ViewPager androidx.viewpager.widget.ViewPager' \
  'android.support.v4.view.** androidx.core.view.@1' 'android.support.v4.widget.NestedScrollView androidx.core.widget.NestedScrollView' \
  'android.support.v7.widget.RecyclerView androidx.recyclerview.widget.RecyclerView' 'android.support.v4.app.** androidx.fragment.app.@1' > "$jetify"
unpack() { # aar-file classes-dir
  local aar=$1 out=$2 dir=$work/$(basename "$1" .aar)
  mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$aar")
  case $(basename "$aar") in refresh-*) # SmartRefreshLayout 2.x is published against the support library
    java -cp "$(cat "$target/jarjar.classpath")" org.pantsbuild.jarjar.Main process "$jetify" "$dir/classes.jar" "$dir/jetified.jar"
    mv "$dir/jetified.jar" "$dir/classes.jar" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && unzip -q -o "$jar")
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 10 does not read aapt2's <id name=".."/>
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    ress+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do # test-only AARs: classes alone
  [ -f "$target/aars/$(basename "$aar")" ] || (cd "$target/test-classes" && unzip -qo "$aar" classes.jar && unzip -qo classes.jar && rm classes.jar)
done
extra=$(IFS=:; echo "${pkgs[*]}:com.qq.e:androidx.core.component")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${ress[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
