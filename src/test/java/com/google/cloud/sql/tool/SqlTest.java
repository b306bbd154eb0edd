/*
 * Runs the Sql command-line tool's main in a child JVM and checks its combined output and exit
 * code. One service for the whole class is started in startService, and url() and code() read its
 * addresses. run() starts the child with that URL, writes the given stdin and closes it, then
 * collects stdout and stderr together. sql() is run() with the shared prefs directory and a
 * freshly fetched authorization code. The tests cover query output, exit code 3 on failed
 * connects, sign-in and token reuse, meta-commands, a final statement with no delimiter,
 * keep-alive and verbose diagnostics.
 */
package com.google.cloud.sql.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.cloud.sql.service.SqlServiceStandIn;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the program's main in a child process with piped input against the service stand-in.
 */
public class SqlTest {
  /**
   * Shared by every test. It is set before any test runs and stopped after all of them, so child
   * processes always have a live server to reach.
   */
  private static SqlServiceStandIn service;
  /**
   * Passed to children as java.util.prefs.userRoot, so runs that use it share stored preferences.
   * Tests that need a first-time sign-in make their own directory instead.
   */
  private static File prefs;

  @BeforeClass
  public static void startService() throws IOException {
    // The service is given a backing JDBC URL, user root and an empty password. Its server and
    // OAuth addresses are only known after it starts, which is why url() and code() read them from
    // it.
    service = SqlServiceStandIn.start(0, "jdbc:mariadb://127.0.0.1:3306/", "root", "");
    // Made once per class, so state written by one run of sql() is still there for later runs in
    // any test.
    prefs = Files.createTempDirectory("sql-prefs").toFile();
  }

  @AfterClass
  public static void stopService() {
    service.stop();
  }

  /**
   * The server and both OAuth endpoints point at the service. If getOAuthUrl() returns B, the
   * token URL is B + "token" and the auth URL is B + "auth".
   */
  static String url() {
    return "jdbc:google:rdbms://test:instance/test?server=" + service.getServerUrl()
        + "&oauth2TokenUrl=" + service.getOAuthUrl() + "token&oauth2AuthUrl="
        + service.getOAuthUrl() + "auth";
  }

  /**
   * A plain GET on the auth URL returns a code as its body, trimmed of surrounding whitespace.
   * Each call fetches a new code.
   */
  static String code() throws IOException {
    try (InputStream in = new URL(service.getOAuthUrl() + "auth").openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
    }
  }

  /** The exit code and the output (standard output and error) of one run. */
  static class Run {
    int exitCode;
    String output;
  }

  /** Runs with the shared token cache, signing in with a fresh code when none is cached. */
  static Run sql(String input, String... flags) throws Exception {
    // The flags are copied into an ArrayList because Arrays.asList has a fixed size and cannot
    // take the extra flag.
    List<String> all = new ArrayList<String>(Arrays.asList(flags));
    all.add("--oauth2_authorization_code=" + code());
    return run(prefs, input, 0, all.toArray(new String[0]));
  }

  /** Runs main with the flags and the URL, writing input after waiting pauseMillis. */
  static Run run(File prefsDir, String input, long pauseMillis, String... flags) throws Exception {
    // The child uses the java binary of the running JVM and the same classpath, so it runs the
    // classes under test. Caller flags come after the default --url; connectsOrExitsWithThree
    // depends on a later --url replacing the earlier one.
    List<String> command = new ArrayList<String>(Arrays.asList(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"),
        "-Djava.util.prefs.userRoot=" + prefsDir, Sql.class.getName(),
        "--url=" + url(), "--properties=user=root,password="));
    command.addAll(Arrays.asList(flags));
    // Merging stderr into stdout lets a single read collect both. It also means the child never
    // blocks on an error pipe that nobody reads.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // Waiting before the input is written leaves the child idle at its prompt for pauseMillis.
    // keepAliveChecksWhileThePromptWaits needs that idle time.
    Thread.sleep(pauseMillis);
    // Closing the stream sends end of input. The child then stops reading after the last line,
    // which pipedInputRunsALastStatementWithoutDelimiter depends on.
    try (OutputStream in = process.getOutputStream()) {
      in.write(input.getBytes(StandardCharsets.UTF_8));
    }
    Run run = new Run();
    // This read blocks until the child closes its output, normally when it exits. The bounded
    // waitFor then fails the test instead of hanging.
    run.output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    run.exitCode = process.exitValue();
    return run;
  }

  @Test
  public void connectsOrExitsWithThree() throws Exception {
    Run run = sql("select 41 + 1 as answer;\n",
        "--connection_factory=com.google.cloud.sql.tool.connections.FlagsConnectionFactory");
    // The output is the assertion message, so a failure shows what the tool printed.
    assertEquals(run.output, 0, run.exitCode);
    // A result prints its header line followed by one line per row.
    assertTrue(run.output, run.output.contains("answer\n42\n"));

    // Called without an authorization code and with a URL that is not a google:rdbms one. The
    // connection fails, and the tool must exit with 3.
    run = run(prefs, "", 0, "--url=jdbc:other://x");
    assertEquals(3, run.exitCode);
    assertTrue(run.output, run.output.contains("Exiting; Unable to open connection.\nNot a"));
  }

  @Test
  public void signsInOnceAndCachesTheTokens() throws Exception {
    File fresh = Files.createTempDirectory("sql-prefs").toFile();
    // The new prefs directory holds no tokens, so the tool prompts for authorization. It reads the
    // first stdin line as the code and only then runs the statement.
    Run run = run(fresh, code() + "\nselect 1 as one;\n", 0);
    assertTrue(run.output, run.output.contains("Please authorize Google SQL Service"));
    assertTrue(run.output, run.output.contains("http://goo.gl/Ov319"));
    assertTrue(run.output, run.output.contains("one\n1\n"));

    // Same directory, no code given: the tokens stored by the previous run must let it connect
    // without prompting.
    run = run(fresh, "select 2 as two;\n", 0);
    assertFalse(run.output, run.output.contains("Please authorize"));
    assertTrue(run.output, run.output.contains("two\n2\n"));

    File other = Files.createTempDirectory("sql-prefs").toFile();
    // The input is only an empty line, so no code is entered. The run must print the full auth URL
    // because of --oauth2_full_auth_url, and it must exit with 3.
    run = run(other, "\n", 0, "--oauth2_full_auth_url");
    assertTrue(run.output, run.output.contains(service.getOAuthUrl() + "auth?response_type=code"));
    assertTrue(run.output, run.output.contains("No access code entered."));
    assertEquals(3, run.exitCode);

    // The service did not issue "refused", so the token endpoint answers invalid_grant. The exit
    // code is not checked here.
    run = run(other, "", 0, "--oauth2_authorization_code=refused");
    assertTrue(run.output, run.output.contains("Unable to fetch OAuth2 tokens: invalid_grant"));
  }

  @Test
  public void metaCommands() throws Exception {
    File dir = Files.createTempDirectory("sql-files").toFile();
    File source = new File(dir, "in.sql");
    Files.writeString(source.toPath(), "select 'sourced' as s;\nexit\n");
    File tee = new File(dir, "tee.txt");
    // "delimiter //" lets the 'a;b' statement end at // instead of at its semicolon, and "\d ;"
    // restores the semicolon. "\T" starts copying to the tee file. "Source" runs in.sql, whose
    // exit ends only that file, because after_source still runs. "notee" stops the copy, and "\q"
    // quits before 'no' is run.
    Run run = sql("HELP\ndelimiter //\nselect 'a;b' as ab //\n\\d ;\n\\T " + tee + "\n"
        + "Source " + source + "\nnotee\nselect 'x' as after_source;\n\\q\nselect 'no';\n");
    assertEquals(run.output, 0, run.exitCode);
    assertTrue(run.output, run.output.contains("tee        (\\T) "));
    assertTrue(run.output, run.output.contains("ab\na;b\n"));
    assertTrue(run.output, run.output.contains("s\nsourced\n"));
    assertTrue(run.output, run.output.contains("after_source\nx\n"));
    // This text would be the header and value of the final select, which must never run.
    assertFalse(run.output, run.output.contains("no\nno"));
    String copy = Files.readString(tee.toPath());
    // The tee copy includes the prompt and echoed statement as well as the result of the sourced
    // file.
    assertTrue(copy, copy.contains("sql> select 'sourced' as s;\ns\nsourced\n"));
    // The copy stopped at notee, before after_source ran.
    assertFalse(copy, copy.contains("after_source"));
  }

  @Test
  public void pipedInputRunsALastStatementWithoutDelimiter() throws Exception {
    // The input ends with no semicolon and no newline. End of input must still run that last
    // statement before the tool says Bye.
    Run run = sql("select 1 as a,\n  null as b;\nselect 'end' as last");
    assertEquals(run.output, 0, run.exitCode);
    // Columns are separated by tabs, and a SQL NULL prints as NULL.
    assertTrue(run.output, run.output.contains("a\tb\n1\tNULL\n"));
    assertTrue(run.output, run.output.endsWith("last\nend\nBye\n"));
  }

  @Test
  public void keepAliveChecksWhileThePromptWaits() throws Exception {
    // With a 1-second interval, the 4000 ms pause leaves time for several checks before "exit"
    // arrives. Only --verbose prints the check result.
    Run run = run(prefs, "exit\n", 4000, "--keep_alive_interval_seconds=1", "--keep_alive_minutes=1",
        "--verbose", "--oauth2_authorization_code=" + code());
    assertTrue(run.output, run.output.contains("keep-alive: connection valid = true"));
  }

  @Test
  public void verboseShowsDiagnostics() throws Exception {
    Run run = sql("select * from no_such_table;\n", "--verbose");
    assertTrue(run.output, run.output.contains("Enabling verbose mode."));
    assertTrue(run.output, run.output.contains("processSql: select * from no_such_table;"));
    // The missing table must surface as error code 1146. The stack-frame check that follows shows
    // that verbose mode also prints traces.
    assertTrue(run.output, run.output.contains("errorcode=1146;"));
    assertTrue(run.output, run.output.contains("\tat com.google.cloud.sql."));
  }
}
