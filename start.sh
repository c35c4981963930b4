#!/bin/bash
# Starts the program: builds it, starts the replacement HR server (stubs/server) as a process on
# port 8765, and runs the app's launcher under Robolectric (src/test/java/.../StartApp.java), which
# prints each screen's visible text and writes a PNG of it under <build folder>/screens/ (the
# server's log: <build folder>/server.log).
#   bash start.sh                      # the intro, then the login screen
#   bash start.sh EMAIL PASSWORD       # logs that account in and shows the home screen
# MVN (default: mvn) and BUILD_DIR (default: ./target) may name another Maven command and build folder.
set -e
cd "$(dirname "$0")"
MVN=${MVN:-mvn}
BUILD=${BUILD_DIR:-$PWD/target}

$MVN -q -Dbuild.dir="$BUILD" test-compile
$MVN -q -Dbuild.dir="$BUILD" dependency:build-classpath -Dmdep.includeArtifactIds=gson,mockwebserver,okhttp,okio-jvm,kotlin-stdlib -Dmdep.outputFile="$BUILD/server.classpath"

java -cp "$BUILD/test-classes:$(cat "$BUILD/server.classpath")" app.beltetec.hras.server.HrServer > "$BUILD/server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
# The server is up when its port answers.
for i in $(seq 50); do
    (exec 3<>/dev/tcp/127.0.0.1/8765) 2>/dev/null && break
    sleep 0.2
done

$MVN -q -Dbuild.dir="$BUILD" surefire:test -Dtest=StartApp -DfailIfNoTests=false \
    -Dhras.user="$1" -Dhras.password="$2" -Dhras.screens="$BUILD/screens" \
    -Dsurefire.useFile=false -DtrimStackTrace=true
