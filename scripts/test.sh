#!/usr/bin/env bash
# Team helper: runs the given test classes (e.g. bash scripts/test.sh FooTest,BarTest) in its own build dir (serialized).
cd "$(dirname "$0")/.." || exit 2
exec 9>/tmp/happy-build.lock; flock 9
log=/tmp/test-build-$$.log
mvn -B -o test -Dbuild.dir=/tmp/test-build -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false > $log 2>&1; rc=$?
grep -E '(^e: |: error:|\.java:\[[0-9]+|Tests run:|FAIL|ERROR\]|expected|Exception|at com\.(xy|quarotec|nvyetegss|yeterjxja|srxxfe|vrqqaada|galvolin)|BUILD )' $log | head -150
echo "exit $rc (full log: $log)"
