/*
 * Runs the interactive loop. Each console line is echoed to the tee writer and tried as a meta
 * command by CommandProcessor; any line that is not a command goes to SqlProcessor. The static
 * CONTEXT holds the pending statement, delimiter and writers, and every instance shares it. main
 * parses flags, opens the connection through the flag-selected factory, builds the tool, registers
 * commands, starts keep-alive, runs the loop, then closes and always ends the JVM through exit.
 * Child instances reuse the parent's processors but read from another console.
 */
package com.google.cloud.sql.tool;

import com.google.appengine.repackaged.com.google.common.flags.DocLevel;
import com.google.appengine.repackaged.com.google.common.flags.Flag;
import com.google.appengine.repackaged.com.google.common.flags.FlagSpec;
import com.google.appengine.repackaged.com.google.common.flags.Flags;
import com.google.cloud.sql.tool.commands.ClearStatementCommand;
import com.google.cloud.sql.tool.commands.DelimiterCommand;
import com.google.cloud.sql.tool.commands.HelpCommand;
import com.google.cloud.sql.tool.commands.NoTeeCommand;
import com.google.cloud.sql.tool.commands.NoWarningsCommand;
import com.google.cloud.sql.tool.commands.ShutdownCommand;
import com.google.cloud.sql.tool.commands.SourceCommand;
import com.google.cloud.sql.tool.commands.TeeCommand;
import com.google.cloud.sql.tool.commands.WarningsCommand;
import com.google.cloud.sql.tool.connections.ConnectionException;
import com.google.cloud.sql.tool.connections.ConnectionFactory;
import com.google.cloud.sql.tool.connections.FlagsConnectionFactory;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLRecoverableException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides a UI for talking to a Cloud SQL instance.
 */
public class Sql {
  @FlagSpec(help = "Log extra diagnostic information.", docLevel = DocLevel.SECRET)
  private static final Flag<Boolean> verbose = Flag.value(false);

  @FlagSpec(help = "JDBC URL for connecting to the server. Example: "
      + "jdbc:google:rdbms://gmail.com:myinstance")
  private static final Flag<String> url = Flag.value("");

  @FlagSpec(help = "Connection Properties")
  private static final Flag<Map<String, String>> properties = Flag.stringMap(new HashMap<String, String>());

  /**
   * openConnection instantiates this class reflectively with newInstance, so it needs an
   * accessible no-arg constructor.
   */
  @FlagSpec(altName = "connection_factory", docLevel = DocLevel.SECRET, help = "Connection factory to use to Connect")
  private static final Flag<Class<? extends ConnectionFactory>> connectionFactory =
      Flag.value(FlagsConnectionFactory.class, ConnectionFactory.class);

  static final String UNABLE_TO_RECOVER_MESSAGE = "Unable to recover from this error without restarting.";

  /**
   * Static so that commands, children and the main tool all see one registry and one context;
   * registerCommands must therefore run once per process, because Commands rejects duplicate names
   * through checkState.
   */
  private static final Commands COMMANDS = new Commands();
  static final Context CONTEXT = new Context(COMMANDS);

  protected final CommandProcessor cp;
  protected final SqlProcessor sql;
  private final SqlConsole console;
  private final boolean hasTerminal;

  public interface SqlChildCreator {
    Sql create(SqlConsole console);
  }

  /**
   * A non-static inner class, so each created child is built from the enclosing instance's cp and
   * sql.
   */
  class SqlChildCreatorImpl implements SqlChildCreator {
    @Override
    public Sql create(SqlConsole console) {
      return Sql.this.createChild(console, false /*hasTerminal */);
    }
  }

  Sql(CommandProcessor cp, SqlProcessor sql, SqlConsole console, boolean hasTerminal) {
    this.cp = cp;
    this.sql = sql;
    this.console = console;
    this.hasTerminal = hasTerminal;
  }

  static Sql create(CommandProcessor cp, SqlProcessor sql, SqlConsole console, boolean hasTerminal) {
    return new Sql(cp, sql, console, hasTerminal);
  }

  /**
   * With hasTerminal false, end of input ends the child normally.
   */
  Sql createChild(SqlConsole console, boolean hasTerminal) {
    return create(cp, sql, console, hasTerminal);
  }

  /**
   * Only three things leave the loop: a SHUTDOWN result, end of input, or an SQL error that
   * handleSqlException reports as unrecoverable. Every exit path returns 0.
   */
  public int run() {
    while (true) {
      try {
        // While a multi-line statement is pending, the prompt changes to "-> ". For example,
        // "select 1" followed by "from t;" shows "sql> " and then "-> ".
        String prompt = CONTEXT.hasCurrentStatement() ? "-> " : "sql> ";
        String line = console.readLine(prompt);
        CONTEXT.getFileWriter().print(prompt);
        CONTEXT.getFileWriter().println(line);
        Command.Result result = processLine(line);
        if (result == Command.Result.SHUTDOWN) {
          break;
        }
      } catch (EOFException e) {
        // Without a terminal, end of input is the normal end of sourced or piped text. A pending
        // statement that lacks a terminator is still executed in tabular mode, and any SQL error
        // is only displayed.
        if (!hasTerminal) {
          // The SQL statement has ended without a terminator so treat this statement
          // as a SQL line to be executed.
          if (CONTEXT.hasCurrentStatement()) {
            try {
              sql.execute(SqlProcessor.PrintMode.TABULAR);
            } catch (SQLException sqlEx) {
              handleException(sqlEx);
            }
          }
          return 0;
        }

        handleException(e);
        return 0;
      } catch (CommandException e) {
        handleException(e);
        // Continue
      } catch (SQLException e) {
        // Other SQL errors are shown and the loop keeps reading.
        if (handleSqlException(e)) {
          return 0;
        }
        // Continue
      } catch (IOException e) {
        handleException(e);
        // Continue
      }
    }

    return 0;
  }

  /**
   * Handles SQL and meta lines.  May use the console to request
   * additional information.
   */
  protected Command.Result processLine(String commandLine) throws SQLException, CommandException {
    // A null line yields EMPTY without reaching either processor.
    if (commandLine == null) {
      Log.vlog("no input");
      return Command.Result.EMPTY;
    }

    String line = commandLine.trim();

    // Commands take priority. Only a NOT_COMMAND result sends the trimmed line to the SQL
    // processor, and the command result is returned either way.
    Command.Result result = cp.processCommand(line);

    if (result == Command.Result.NOT_COMMAND) {
      sql.processSql(line);
    }

    return result;
  }

  /**
   * Displays an exception to the user.  It may or may not be recoverable.
   */
  protected void handleException(Exception e) {
    PrintWriter out = CONTEXT.getWriter();
    out.println(e.getLocalizedMessage());
    out.flush();
    Log.logException(e);
  }

  /**
   * Displays an SQL exception, provides additional information if
   * appropriate.
   *
   * @return true if the exception is not recoverable.
   */
  protected boolean handleSqlException(SQLException e) {
    PrintWriter out = CONTEXT.getWriter();

    // For example, error code 5 with state HY000 prints "ERROR 5 (SQLSTATE HY000): msg".
    out.printf("ERROR %d (SQLSTATE %s): %s\n",
        e.getErrorCode(), e.getSQLState(), e.getLocalizedMessage());
    out.flush();
    Log.logException(e);

    // In JDBC this type means the connection must be reopened; the tool holds a single connection,
    // so it stops. The message is printed without a newline.
    if (e instanceof SQLRecoverableException) {
      out.print(UNABLE_TO_RECOVER_MESSAGE);
      out.flush();
      return true;
    }
    return false;
  }

  /**
   * Runs on an instance rather than statically because SourceCommand needs a creator bound to this
   * tool. It must run before run() so the processor can find the commands.
   */
  private void registerCommands() {
    COMMANDS.registerCommand(new ClearStatementCommand());
    COMMANDS.registerCommand(new DelimiterCommand());
    COMMANDS.registerCommand(new HelpCommand());
    COMMANDS.registerCommand(new NoTeeCommand());
    COMMANDS.registerCommand(new NoWarningsCommand());
    COMMANDS.registerCommand(new ShutdownCommand());
    COMMANDS.registerCommand(new TeeCommand());
    COMMANDS.registerCommand(new WarningsCommand());
    COMMANDS.registerCommand(new SourceCommand(new SqlChildCreatorImpl()));
  }

  /**
   * Prints "Bye" and then closes the SQL processor, which commits and closes the connection.
   */
  protected void close() {
    console.out("Bye");

    if (sql != null) {
      sql.close();
    }
  }

  /**
   * Opens the connection; displays an error message and exits with an error code
   * if that fails.
   */
  private static Connection openConnection() {
    try {
      ConnectionFactory factory = connectionFactory.get().newInstance();
      return factory.connect(url.get(), properties.get());
    } catch (ConnectionException e) {
      exit(3, "Exiting; Unable to open connection.", e);
    } catch (SQLException e) {
      exit(3, "Exiting; Unable to open connection.", e);
    } catch (InstantiationException e) {
      exit(3, "Exiting; Unable to open connection.", e);
    } catch (IllegalAccessException e) {
      exit(3, "Exiting; Unable to open connection.", e);
    }
    // exit calls System.exit, so this line only satisfies Java's rule that the method must return
    // or throw.
    throw new IllegalStateException("not possible");
  }

  public static void main(String[] args) {
    // Silences all java.util.logging output; in verbose mode Log still writes directly to standard
    // error.
    Logger.getLogger("").setLevel(Level.OFF);

    Flags.parse(args);

    if (verbose.get()) {
      Log.setVerbose(true);
      Log.vlog("Enabling verbose mode.");
    }

    int exitCode = 0;
    Sql tool = null;
    try {
      Connection connection = openConnection();
      boolean hasTerminal = SqlConsole.hasTerminal();

      // The terminal check runs once, and its result is shared by the processor and the loop.
      SqlProcessor sql = new SqlProcessor(connection, CONTEXT, hasTerminal);
      tool = Sql.create(
          new CommandProcessor(COMMANDS, CONTEXT),
          sql,
          SqlConsole.create(),
          hasTerminal);

      // Register the commands here so the commands that take a tool argument
      // can be passed this tool.
      tool.registerCommands();

      // Keep-alive starts only after the tool is fully built, just before the loop.
      sql.initialize();

      exitCode = tool.run();
      // The finally block still runs after this return and calls exit. The JVM ends with run's
      // code, or with 1 if anything is thrown.
      return;
    } catch (Throwable t) {
      t.printStackTrace(CONTEXT.getWriter());
      exitCode = 1;
    } finally {
      if (tool != null) {
        tool.close();
      }
      // With a null message and throwable, exit only flushes the writer and terminates.
      exit(exitCode, null, null);
    }
  }

  /**
   * Displays a message and optionally an exception and exits with an
   * error code.
   */
  static void exit(int exitCode, String message, Throwable t) {
    PrintWriter out = CONTEXT.getWriter();
    if (message != null) {
      out.println(message);
    }
    if (t != null) {
      out.println(t.getMessage());
      Log.logException(t);
    }
    out.flush();
    System.exit(exitCode);
  }
}
