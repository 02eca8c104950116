#!/usr/bin/env bash
# The start: builds what is needed, then runs the app's launcher under Robolectric (the Android host here) with the
# stand-in backend in-process and a typed-command console on standard input (see README, "Start").
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B install -DskipTests >&2
mvn -q -B -pl app dependency:build-classpath -Dmdep.outputFile=target/console.classpath >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$HOME/.m2/repository" \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/console.classpath)" io.dalnorio.rightcar.console.StartConsole
