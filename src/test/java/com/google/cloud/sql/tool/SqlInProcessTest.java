/*
 * Runs the Sql command-line tool inside the test process against one shared service and driver
 * connection, feeding it typed lines and capturing what it prints. sql resets the shared
 * Sql.CONTEXT, registers the commands on a fresh Commands, and swaps System.out for a buffer while
 * the tool runs, restoring it even if run throws. Since Sql.CONTEXT, the connection and System.out
 * are shared across the process, these tests can't run in parallel. Other tests check command
 * registration and lookup, closing a SqlProcessor whose service is gone, and the pausing of
 * KeepAlive.
 */
package com.google.cloud.sql.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.cloud.sql.jdbc.Driver;
import com.google.cloud.sql.service.SqlServiceStandIn;
import com.google.cloud.sql.tool.commands.ClearStatementCommand;
import com.google.cloud.sql.tool.commands.DelimiterCommand;
import com.google.cloud.sql.tool.commands.NoTeeCommand;
import com.google.cloud.sql.tool.commands.ShutdownCommand;
import com.google.cloud.sql.tool.commands.SourceCommand;
import com.google.cloud.sql.tool.commands.TeeCommand;
import com.google.cloud.sql.tool.commands.WarningsCommand;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The command-line program run in this process through Sql over a console of text.
 */
public class SqlInProcessTest {
  private static SqlServiceStandIn service;
  private static Connection connection;
  /**
   * A single thread serves every KeepAlive built here and is shut down in close.
   */
  private static final ScheduledExecutorService EXECUTOR =
      Executors.newSingleThreadScheduledExecutor();

  @BeforeClass
  public static void connect() throws Exception {
    service = SqlServiceStandIn.start(0, "jdbc:mariadb://127.0.0.1:3306/", "root", "");
    Properties info = new Properties();
    info.setProperty("user", "root");
    info.setProperty("password", "");
    // Connects through a Driver instance directly rather than through DriverManager.
    connection = new Driver().connect("jdbc:google:rdbms://test:in-process/test?server="
        + service.getServerUrl(), info);
  }

  @AfterClass
  public static void close() throws Exception {
    connection.close();
    service.stop();
    // shutdownNow also cancels any keep-alive checks still scheduled.
    EXECUTOR.shutdownNow();
  }

  /** Runs the lines as on a terminal and returns what was printed. */
  private static String sql(String input) {
    // Sql.CONTEXT is static and outlives each run, so the delimiter, half-typed statement, tee
    // file and warning display a previous test may have left are reset first.
    Context context = Sql.CONTEXT;
    context.setDelimiter(";");
    context.clearCurrentStatement();
    context.setFileWriter(null);
    context.setShowWarningsEnabled(false);
    Commands commands = new Commands();
    SqlProcessor processor = new SqlProcessor(
        connection, context, new KeepAlive(EXECUTOR, connection, 1, 60), true);
    // The tool is built before the commands are registered because SourceCommand needs a child
    // creator from this very tool; registering on the same Commands the CommandProcessor holds
    // still takes effect.
    Sql tool = Sql.create(new CommandProcessor(commands, context), processor,
        SqlConsole.create(new StringReader(input)), true);
    for (Command c : new Command[] {new ClearStatementCommand(), new DelimiterCommand(),
        new NoTeeCommand(), new ShutdownCommand(), new TeeCommand(), new WarningsCommand(),
        new SourceCommand(tool.new SqlChildCreatorImpl())}) {
      commands.registerCommand(c);
    }
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Autoflush is on so everything printed is in the buffer once run returns; UTF-8 is used for
    // both writing and reading.
    System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
    try {
      tool.run();
    } finally {
      System.setOut(out);
    }
    return bytes.toString(StandardCharsets.UTF_8);
  }

  @Test
  public void statementsOnATerminal() {
    // The table is temporary so it goes away with the session, and statements spanning lines are
    // joined until the delimiter ends them.
    String out = sql("create temporary table names (id int primary key, name varchar(9));\n"
        + "insert into names\nvalues (1, 'one'), (2, null);\nselect * from names\norder by id;\n"
        + "warnings\ndrop table if exists no_such_table;\nselect * from no_such_table;\n");
    assertTrue(out, out.contains("2 row(s) affected.\n"));
    assertTrue(out, out.contains("+----+------+\n| id | name |\n+----+------+\n| 1  | one  |\n"
        + "| 2  | NULL |\n+----+------+\n2 row(s) in set ("));
    // After warnings is entered, dropping a missing table with IF EXISTS prints its warning text.
    assertTrue(out, out.contains("0 row(s) affected, 1 warning(s).\n\nWarning: Unknown table"));
    // A failing statement prints the vendor code and SQL state and the loop carries on.
    assertTrue(out, out.contains("ERROR 1146 (SQLSTATE 42S02): "));
  }

  @Test
  public void delimiterSuffixAndExecuteSuffixes() {
    // delimiter // lets the procedure body contain ;, and \G and \g each end a statement without
    // the delimiter, \G with one line per column and \g with the table layout.
    String out = sql("drop procedure if exists tool_delim_p;\ndelimiter //\n"
        + "create procedure tool_delim_p()\nbegin select 3 as c; end //\nselect 1 as a\\G\n"
        + "select 2 as b\\g\ndelimiter ;\ncall tool_delim_p();\ndrop procedure tool_delim_p;\n");
    assertTrue(out, out.contains("** 1. row ***************************\na: 1\n1 row(s) in set"));
    assertTrue(out, out.contains("| b |\n+---+\n| 2 |"));
    assertTrue(out, out.contains("| c |\n+---+\n| 3 |"));
    assertFalse(out, out.contains("ERROR"));
  }

  @Test
  public void clearDropsTheStatementBeingTyped() {
    // \c drops the unfinished select 5, so only select 6 runs.
    String out = sql("select 5\n\\c\nselect 6 as f;\n");
    assertTrue(out, out.contains("| f |\n+---+\n| 6 |"));
    assertFalse(out, out.contains("ERROR"));
  }

  @Test
  public void teeCopiesTheSessionUntilNotee() throws Exception {
    File file = File.createTempFile("tee", ".txt");
    // tee copies prompts and typed lines as well as results, with sql> on first lines and -> on
    // continuation lines, and notee is the last line copied.
    String out = sql("tee " + file + "\nselect 7\nas g;\nnotee\nselect 8 as h;\n");
    assertTrue(out, out.contains("| h |"));
    String copy = Files.readString(file.toPath());
    assertTrue(copy, copy.contains("sql> select 7\n-> as g;\n+---+\n| g |\n"));
    assertTrue(copy, copy.endsWith(" sec)\nsql> notee\n"));
  }

  @Test
  public void sourceOfAMissingFileIsReportedAndTheLoopGoesOn() {
    // A file that can't be opened is reported and the next statement still runs.
    String out = sql("source no/such/file.sql\nselect 9 as i;\n");
    assertTrue(out, out.contains("Failed to open file 'no/such/file.sql', error: "));
    assertTrue(out, out.contains("| i |"));
  }

  @Test
  public void closeClosesTheConnectionWhenTheCommitFails() throws Exception {
    // A separate service is started and stopped so that this connection's service is gone; closing
    // the processor must still close the connection even though its commit fails.
    SqlServiceStandIn gone =
        SqlServiceStandIn.start(0, "jdbc:mariadb://127.0.0.1:3306/", "root", "");
    Connection lost = new Driver().connect(
        "jdbc:google:rdbms://test:lost/test?server=" + gone.getServerUrl(), new Properties());
    gone.stop();
    new SqlProcessor(lost, Sql.CONTEXT, new KeepAlive(EXECUTOR, lost, 1, 60), true).close();
    assertTrue(lost.isClosed());
  }

  @Test
  public void commandNameClashIsRefused() {
    // A second command with the same names throws IllegalStateException, and the first
    // registration stays in place.
    Commands commands = new Commands();
    commands.registerCommand(new ShutdownCommand());
    try {
      commands.registerCommand(new ShutdownCommand());
      fail();
    } catch (IllegalStateException expected) {
    }
    // Full names are found regardless of case.
    assertSame(ShutdownCommand.class, commands.getCommand("Quit").getClass());
  }

  @Test
  public void shortNamesMatchAsWritten() throws Exception {
    Commands commands = new Commands();
    commands.registerCommand(new TeeCommand());
    commands.registerCommand(new NoTeeCommand());
    // Backslash short names are case sensitive, so \T is tee and \t is notee, while full names
    // match in any case.
    assertSame(TeeCommand.class, commands.getCommand("\\T").getClass());
    assertSame(NoTeeCommand.class, commands.getCommand("\\t").getClass());
    assertSame(TeeCommand.class, commands.getCommand("TeE").getClass());
    commands.registerCommand(new ShutdownCommand());
    CommandProcessor processor = new CommandProcessor(commands, new Context(commands));
    // \Q is not registered as a short name, so it is not a command, whereas exit with a trailing ;
    // shuts down.
    assertEquals(Command.Result.NOT_COMMAND, processor.processCommand("\\Q"));
    assertEquals(Command.Result.SHUTDOWN, processor.processCommand("exit;"));
  }

  @Test
  public void keepAliveIsPausedWhileAStatementRuns() throws Exception {
    AtomicInteger checks = new AtomicInteger();
    // The proxy answers every Connection method by counting the call and returning true, so each
    // keep-alive check shows up in checks.
    Connection counting = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {Connection.class}, (proxy, method, args) -> {
          checks.incrementAndGet();
          return true;
        });
    KeepAlive keepAlive = new KeepAlive(EXECUTOR, counting, 1, 1);
    // Each 1.5 s enabled window yields exactly one check and the 2 s disabled gap none, so the
    // count goes 1, 1, 2.
    keepAlive.enable();
    Thread.sleep(1500);
    assertEquals(1, checks.get());
    keepAlive.disable();
    Thread.sleep(2000);
    assertEquals(1, checks.get());
    keepAlive.enable();
    Thread.sleep(1500);
    keepAlive.disable();
    assertEquals(2, checks.get());
  }
}
