/*
 * Runs SQL text on one JDBC connection. Lines accumulate in the Context until a line ends with the
 * current delimiter or \g (tabular output) or \G (vertical output). The collected statement then
 * executes, and either its rows are printed through Results and PrinterFactory or, on a terminal
 * only, an update count and warnings. A KeepAlive tied to the connection is paused during each
 * execution and resumed afterwards. All connection use synchronizes on the connection, so close
 * waits for a running statement, and initialize must be called to start keep-alive.
 */
package com.google.cloud.sql.tool;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.base.StringUtil;
import com.google.appengine.repackaged.com.google.common.flags.DocLevel;
import com.google.appengine.repackaged.com.google.common.flags.Flag;
import com.google.appengine.repackaged.com.google.common.flags.FlagSpec;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.cloud.sql.tool.printers.PrinterFactory;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.concurrent.GuardedBy;

public class SqlProcessor {
  @FlagSpec(altName = "keep_alive_minutes", docLevel = DocLevel.SECRET,
      help = "Number of minutes to try to keep the connection alive.")
  private static final Flag<Integer> keepAliveMinutes = Flag.value(30);

  @FlagSpec(altName = "keep_alive_interval_seconds", docLevel = DocLevel.SECRET,
      help = "Number of seconds between queries to keep the connection alive.")
  private static final Flag<Integer> keepAliveIntervalSeconds = Flag.value(30);

  /**
   * Applied to every statement and also handed to Results along with the result set.
   */
  @FlagSpec(altName = "statement_fetch_size", docLevel = DocLevel.SECRET,
      help = "Fetch size to set on the JDBC Statement.")
  private static final Flag<Integer> statementFetchSize = Flag.value(1000);

  private static final Logger logger = Logger.getLogger(SqlProcessor.class.getName());

  /**
   * Each Java literal is a backslash followed by g or G; endsWith is case-sensitive, so the two
   * never overlap.
   */
  private static final String EXECUTE_NORMAL_COMMAND_DELIMITER = "\\g";
  private static final String EXECUTE_VERTICAL_COMMAND_DELIMITER = "\\G";

  public enum PrintMode {
    TABULAR,
    VERTICAL;
  }

  private final KeepAlive keepAlive;

  /**
   * The lock is the connection object itself, shared by close and executeStatement.
   */
  @GuardedBy("connection")
  private final Connection connection;
  private final Context context;
  private final boolean hasTerminal;

  /**
   * The default KeepAlive gets its own single-thread scheduler and takes its durations from the
   * flags.
   */
  SqlProcessor(Connection connection, Context context, boolean hasTerminal) {
    this(connection,
        context,
        new KeepAlive(
            Executors.newSingleThreadScheduledExecutor(),
            connection,
            keepAliveMinutes.get(),
            keepAliveIntervalSeconds.get()),
        hasTerminal);
  }

  SqlProcessor(Connection connection, 
      Context context, 
      KeepAlive keepAlive,
      boolean hasTerminal) {
    // A null argument fails here with NullPointerException rather than later during use.
    this.connection = Preconditions.checkNotNull(connection);
    this.context = Preconditions.checkNotNull(context);
    this.hasTerminal = hasTerminal;
    this.keepAlive = Preconditions.checkNotNull(keepAlive);
  }

  /**
   * Closes the connection.
   */
  void close() {
    try {
      // just to be safe wait for the current statement to finish
      // before closing the connection
      synchronized (connection) {
        // Commits before closing so pending work is kept; the connection is closed even when the
        // commit fails. Errors are only logged at FINE, so close never throws.
        try {
          connection.commit();
        } finally {
          connection.close();
        }
      }
    } catch (SQLException e) {
      logger.log(Level.FINE, "Exception closing connection", e);
    }
  }

  void initialize() {
    keepAlive.enable();
  }

  /**
   * Processes a non-command line.
   */
  void processSql(String line) throws SQLException {

    Log.vlog("processSql: " + line);

    // The configured delimiter is checked first and takes precedence over \g and \G. With
    // delimiter ";", "select 1;" adds "select 1" and runs it in tabular mode, while "select 1\G"
    // runs it in vertical mode.
    String delimiter = context.getDelimiter();
    if (line.endsWith(delimiter)) {
      context.addStatementLine(StringUtil.stripSuffix(line, delimiter));
      execute(PrintMode.TABULAR);
    } else if (line.endsWith(EXECUTE_NORMAL_COMMAND_DELIMITER)) {
      context.addStatementLine(StringUtil.stripSuffix(line, EXECUTE_NORMAL_COMMAND_DELIMITER));
      execute(PrintMode.TABULAR);
    } else if (line.endsWith(EXECUTE_VERTICAL_COMMAND_DELIMITER)) {
      context.addStatementLine(StringUtil.stripSuffix(line, EXECUTE_VERTICAL_COMMAND_DELIMITER));
      execute(PrintMode.VERTICAL);
    } else {
      // No terminator, so the line is only buffered and the statement stays pending.
      context.addStatementLine(line);
    }
  }

  /**
   * Executes the current statement and clears it.
   */
  void execute(PrintMode executionMode) throws SQLException {
    Log.vlog("execute");

    try {
      // The finally block resumes keep-alive and clears the statement even when execution throws,
      // so a failed statement is never re-run by the next terminator.
      keepAlive.disable();

      executeStatement(context.getCurrentStatementSql(), executionMode);
    } finally {
      keepAlive.enable();
      context.clearCurrentStatement();
    }
  }

  private void executeStatement(String sql, PrintMode executionMode) throws SQLException {
    Log.vlog("executeStatement: " + sql);

    synchronized (connection) {
      Statement stmt = connection.createStatement(
          ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

      try {
        stmt.setFetchSize(statementFetchSize.get());

        long startTime = System.nanoTime();
        boolean hasResultSet = stmt.execute(sql);
        // Nanoseconds are divided by one billion; for example, 1,500,000,000 ns gives 1.5 seconds.
        float elapsedSeconds = (System.nanoTime() - startTime) / 1000000000.0f;

        if (hasResultSet) {
          processResultSet(stmt.getResultSet(), elapsedSeconds, executionMode);
        } else if (hasTerminal) {
          List<String> warnings = getWarningMessages(stmt.getWarnings());
          displayUpdateCount(stmt.getUpdateCount(), warnings);

          if (context.isShowWarningsEnabled() && !warnings.isEmpty()) {
            showWarnings(warnings);
          }
        }
      } finally {
        // Output is flushed and the statement closed even when execution throws.
        context.getWriter().flush();
        close(stmt);
      }
    }
  }

  /**
   * For example, count 3 with two warnings prints "3 row(s) affected, 2 warning(s)."; with no
   * warnings it prints "3 row(s) affected."
   */
  private void displayUpdateCount(int updateCount, List<String> warnings) {
    StringBuilder line = new StringBuilder()
        .append(updateCount)
        .append(" row(s) affected");

    if (!warnings.isEmpty()) {
      line.append(", ")
        .append(warnings.size())
        .append(" warning(s)");
    }

    line.append(".");

    context.getWriter().println(line.toString());
  }

  @SuppressWarnings("null")
  private List<String> getWarningMessages(SQLWarning warnings) {
    List<String> messages = Util.newArrayList();
    while (warnings != null) {
      messages.add(warnings.getLocalizedMessage());
      warnings = warnings.getNextWarning();
    }

    return messages;
  }

  private void showWarnings(List<String> messages) {
    PrintWriter out = context.getWriter();
    if (messages.isEmpty()) {
      return;
    }

    out.println();
    for (String message : messages) {
      out.println("Warning: " + message);
    }
  }

  private void processResultSet(
      ResultSet rs, float elapsedSeconds, PrintMode executionMode) throws SQLException {
    Results.createResults(
        rs, elapsedSeconds, statementFetchSize.get(),
        new PrinterFactory(executionMode, hasTerminal, context.getWriter()))
        .process();
  }

  /**
   * A failure to close is only logged at WARNING and never thrown, so it cannot replace an
   * exception already propagating from executeStatement.
   */
  private static void close(Statement statement) {
    if (statement == null) {
      return;
    }

    try {
      statement.close();
    } catch (SQLException e) {
      logger.log(Level.WARNING, "Exception closing statement", e);
    }
  }
}
