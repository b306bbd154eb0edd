package com.google.cloud.sql.tool;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableSet;
import com.google.appengine.repackaged.com.google.common.collect.Maps;

import java.util.Locale;
import java.util.Map;

/**
 * Stores the valid commands.
 */
public class Commands {
  // This maps from uppercase full command name to command object.
  private final Map<String, Command> fullNameToCommandMap = Maps.newHashMap();
  /**
   * Short names are matched case-sensitively, unlike full names, which are stored uppercased.
   */
  private final Map<String, Command> shortNameToCommandMap = Maps.newHashMap();

  /**
   * Registers a command; fails if a command with the same name is already registered.
   */
  public void registerCommand(Command c) {
    // Every name is checked before any is inserted, so a conflicting command leaves both maps
    // unchanged.
    for (CommandName name : c.getNames()) {
      // Assert there is no conflict.
      Preconditions.checkState(!fullNameToCommandMap.containsKey(name.getName().toUpperCase(Locale.ENGLISH)));
      Preconditions.checkState(!shortNameToCommandMap.containsKey(name.getShortName()));
    }

    for (CommandName name : c.getNames()) {
      fullNameToCommandMap.put(name.getName().toUpperCase(Locale.ENGLISH), c);
      shortNameToCommandMap.put(name.getShortName(), c);
    }
  }

  /**
   * Gets the set of registered commands.
   */
  public ImmutableSet<Command> getCommands() {
    // A command registered under several names appears only once in the set.
    return ImmutableSet.copyOf(fullNameToCommandMap.values());
  }

  /**
   * Gets a command by name.  Returns null if the command is not found.
   */
  public Command getCommand(String name) {
    // Full names are matched in any case and win over short names. A short name is tried only when
    // no full name matches.
    Command command = fullNameToCommandMap.get(name.toUpperCase(Locale.ENGLISH));
    return command != null ? command : shortNameToCommandMap.get(name);
  }
}
