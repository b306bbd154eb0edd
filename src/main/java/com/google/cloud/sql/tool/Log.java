/*
 * Sends diagnostic output through a process-wide verbose switch. After setVerbose(true), messages
 * and exception details go straight to standard error; otherwise exceptions go only to the
 * java.util.logging logger. vlog always logs at FINE as well.
 */
package com.google.cloud.sql.tool;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs things that we don't want to show when running
 * non-verbosely.
 */
public class Log {
  private static boolean verbose = false;
  private static Logger logger = Logger.getLogger(Log.class.getName());

  private Log() {}

  static void setVerbose(boolean verbose) {
    Log.verbose = verbose;
  }

  public static void vlog(String message, Object...args) {
    if (verbose) {
      // MessageFormat runs only when args are given, so a message without args prints verbatim
      // even if it contains quotes or braces.
      if (args.length == 0) {
        System.err.println(message);
      } else {
        System.err.println(MessageFormat.format(message, args));
      }
    }

    // Runs in both modes and passes the raw pattern and args, leaving formatting to the logger's
    // formatter.
    logger.log(Level.FINE, message, args);
  }

  public static void logException(Throwable t) {
    if (verbose) {
      if (t instanceof SQLException) {
        SQLException sqlEx = (SQLException) t;
        StringBuilder s = new StringBuilder();
        s.append("message=").append(sqlEx.getLocalizedMessage()).append(';');
        s.append("sqlstate=").append(sqlEx.getSQLState()).append(';');
        s.append("errorcode=").append(sqlEx.getErrorCode()).append(';');
        System.err.println(s.toString());
      }
      t.printStackTrace();
    } else {
      logger.log(Level.WARNING, t.getMessage(), t);
    }
  }
}
