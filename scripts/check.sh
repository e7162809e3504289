#!/usr/bin/env bash
# Team helper: compiles the whole tree in its own build dir (serialized) and prints aapt/Kotlin/Java errors.
cd "$(dirname "$0")/.." || exit 2
exec 9>/tmp/happy-build.lock; flock 9
log=/tmp/check-build.log
mvn -B -o compile -Dbuild.dir=/tmp/check-build > $log 2>&1; rc=$?
grep -E '(^e: |: error:|error: |\.java:\[[0-9]+|ERROR\] /|BUILD )' $log | grep -v 'warning:' | sed 's#file:///work/main/##' | head -400
echo "exit $rc (full log: $log)"
