package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Joiner;
import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.base.Predicate;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableMap;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableSet;
import com.google.appengine.repackaged.com.google.common.collect.Lists;
import com.google.appengine.repackaged.com.google.common.collect.Maps;
import com.google.appengine.repackaged.com.google.common.collect.Ordering;
import com.google.appengine.repackaged.com.google.common.collect.Sets;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor.JavaType;
import com.google.appengine.repackaged.com.google.protobuf.Message;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility to sort the repeated fields of arbitrary proto messages.
 *
 * <p>Repeated fields are sorted with the comparator registered for the field, or with a default
 * comparator enabled on the {@link Builder}. Message fields, repeated or not, are also sorted
 * recursively.
 */
public final class MessageSorter {

  /**
   * UNKNOWN covers every Java type missing from SORT_TYPE_MAP (BOOLEAN and BYTE_STRING). Repeated
   * fields of those types are sorted only when a comparator is registered for the field itself.
   */
  private static enum SortType {
    UNKNOWN,
    COMPARABLE,
    ENUM,
    MESSAGE;
  }

  /**
   * Builds an instance of MessageSorter.
   */
  public static final class Builder {
    /**
     * Keyed by descriptor, so a second registration for the same field replaces the first. A
     * registered comparator always wins over the sortAll* flags.
     */
    private final Map<FieldDescriptor, Comparator<?>> sorters = Maps.newHashMap();
    private final Set<FieldDescriptor> fieldsToSkip = Sets.newHashSet();
    private boolean sortAllComparables = false;
    private boolean sortAllEnumsByNumber = false;
    private boolean sortAllEnumsByName = false;
    private boolean strictSorting = false;

    public MessageSorter build() {
      return new MessageSorter(this);
    }

    /**
     * Throw exceptions in the case that there's a repeated field with no
     * associated sort function registered.
     */
    public Builder strictSorting() {
      strictSorting = true;
      return this;
    }

    /**
     * Specifies a sort for a message field. Field is required to be a message field.
     *
     * @throws IllegalArgumentException if the field cannot be sorted based on the given message
     * descriptor or if the fieldType does not match the sorting type set by this method.
     */
    public Builder sortMessage(Descriptor message, int fieldNumber, int messageKeyNumber) {
      // findFieldByNumber gives null for an unknown number, and validateType then fails while
      // reading the Java type.
      FieldDescriptor field = message.findFieldByNumber(fieldNumber);
      validateType(field, SortType.MESSAGE);

      Descriptor subMessage = field.getMessageType();
      Comparator<Message> comparator = MessageComparators.newMessageComparator(subMessage, messageKeyNumber);
      // sort() also requires a repeated field, so a singular message field passes validateType but
      // is rejected there.
      return sort(field, comparator);
    }

    /**
     * Will sort the field indicated by {@code fieldNumber} with the {@code Ordering.natural}
     * comparator.
     * @throws IllegalArgumentException if the given field is not sortable by natural order.
     */
    public Builder sortComparable(Descriptor message, int fieldNumber) {
      FieldDescriptor field = message.findFieldByNumber(fieldNumber);
      validateType(field, SortType.COMPARABLE);
      return sort(field, NATURAL_COMPARATOR);
    }

    /**
     * Overrides the default strategies for sorting comparable types. Once called, all repeated
     * fields comparable by natural order are automatically handled by the sorter. To override the
     * sorting strategy for a particular field, {@code sort} should be used.
     */
    public Builder sortAllComparables() {
      sortAllComparables = true;
      return this;
    }

    /**
     * Will sort the given enum field indicated by {@code fieldNumber} in message {@code message}
     * by the enum's literal name value.
     * @throws IllegalArgumentException if the given field is not an enum.
     */
    public Builder sortEnumByName(Descriptor message, int fieldNumber) {
      FieldDescriptor field = message.findFieldByNumber(fieldNumber);
      validateType(field, SortType.ENUM);
      return sort(field, MessageComparators.ENUM_NAME_COMPARATOR);
    }

    /**
     * Will sort the given enum field indicated by {@code fieldNumber} in message {@code message}
     * by the enum's number value.
     * @throws IllegalArgumentException if the given field is not an enum.
     */
    public Builder sortEnumByNumber(Descriptor message, int fieldNumber) {
      FieldDescriptor field = message.findFieldByNumber(fieldNumber);
      validateType(field, SortType.ENUM);
      return sort(field, MessageComparators.ENUM_NUMBER_COMPARATOR);
    }

    /**
     * Sorts all enum fields of all messages by number. To override this sorting strategy for a
     * particular field, {@code sortEnumByName} should be used.
     */
    public Builder sortAllEnumsByNumber() {
      sortAllEnumsByNumber = true;
      return this;
    }

    /**
     * Sorts all enum fields of all messages by name. To override this sorting strategy for a
     * particular field, {@code sortEnumByNumber} should be used.
     */

    public Builder sortAllEnumsByName() {
      sortAllEnumsByName = true;
      return this;
    }

    /**
     * Specifies that the field should not be sorted by this sorter; for message fields, their
     * sub-fields are not sorted either.
     */
    public Builder skip(Descriptor message, int fieldNumber) {
      return skip(message.findFieldByNumber(fieldNumber));
    }

    public Builder skip(FieldDescriptor field) {
      fieldsToSkip.add(field);
      return this;
    }

    /**
     * Registers a custom comparator for the specified repeated field.
     */
    public Builder sort(FieldDescriptor field, Comparator<?> sortFunction) {
      Preconditions.checkArgument(field.isRepeated(),
          "Field %s is not a repeated field.", field.getName());
      // A later call for the same field silently overrides an earlier one, including one set by
      // sortComparable, sortEnumByName or sortEnumByNumber.
      sorters.put(field, sortFunction);
      return this;
    }

    private static final Joiner COMMA_JOINER = Joiner.on(", ");

    /**
     * Checks that the field has the expected sort type.
     * @throws IllegalArgumentException if the type is not supported by sorter or if the expected
     * sort type does not match the sort type set by the field.
     */
    private static void validateType(FieldDescriptor field, final SortType expectedSortType) {
      // validateType is called only with COMPARABLE, ENUM or MESSAGE, and each of these has at
      // least one Java type in SORT_TYPE_MAP.
      SortType actualType = getSortType(field);
      if (actualType != expectedSortType) {
        // Lists every Java type that maps to the expected sort type, in map insertion order, for
        // the error text. For COMPARABLE this reads "DOUBLE, FLOAT, INT, LONG, STRING".
        Map<JavaType, SortType> expectedMap =
            Maps.filterValues(SORT_TYPE_MAP, new Predicate<SortType>() {
              @Override public boolean apply(SortType value) {
                return value == expectedSortType;
              }
            }
        );
        // Guards against an expected sort type with no Java types (such as UNKNOWN), which would
        // otherwise produce an empty list in the message.
        Preconditions.checkArgument(!expectedMap.isEmpty(),
            "Missing map from %s to %s.", field.getJavaType(), expectedSortType);
        throw new IllegalArgumentException(String.format("Received type %s. Expected type(s) %s.",
            field.getJavaType(), COMMA_JOINER.join(expectedMap.keySet())));
      }
    }
  }

  private static final ImmutableMap<JavaType, SortType> SORT_TYPE_MAP;

  static {
    // BOOLEAN and BYTE_STRING are left out on purpose, so getSortType maps them to UNKNOWN and no
    // default comparator applies to them.
    ImmutableMap.Builder<JavaType, SortType> builder = ImmutableMap.builder();
    builder.put(JavaType.DOUBLE, SortType.COMPARABLE);
    builder.put(JavaType.FLOAT, SortType.COMPARABLE);
    builder.put(JavaType.INT, SortType.COMPARABLE);
    builder.put(JavaType.LONG, SortType.COMPARABLE);
    builder.put(JavaType.STRING, SortType.COMPARABLE);
    builder.put(JavaType.ENUM, SortType.ENUM);
    builder.put(JavaType.MESSAGE, SortType.MESSAGE);
    SORT_TYPE_MAP = builder.build();
  }

  @SuppressWarnings("rawtypes")
  private static final Comparator<? extends Comparable> NATURAL_COMPARATOR = Ordering.natural();

  private final boolean sortAllComparables;
  private final boolean sortAllEnumsByNumber;
  private final boolean sortAllEnumsByName;
  private final boolean strictSorting;
  private final ImmutableMap<FieldDescriptor, Comparator<?>> sorters;
  private final ImmutableSet<FieldDescriptor> fieldsToSkip;

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builds a MessageSorter.
   */
  private MessageSorter(Builder builder) {
    sortAllComparables = builder.sortAllComparables;
    sortAllEnumsByNumber = builder.sortAllEnumsByNumber;
    sortAllEnumsByName = builder.sortAllEnumsByName;
    strictSorting = builder.strictSorting;
    // Copies are taken so that using the Builder after build() does not change this sorter.
    sorters = ImmutableMap.copyOf(builder.sorters);
    fieldsToSkip = ImmutableSet.copyOf(builder.fieldsToSkip);
  }

  /**
   * Sort a proto message.
   *
   * The sort is performed on a copy of the input message, generated by calling {@link
   * Message#toBuilder()} on the input message, so the input message is left unchanged.
   */
  public <T extends Message> T sort(T message) {
    // toBuilder gives an independent builder, so the caller's message is never modified. The cast
    // below relies on build() returning the same concrete type.
    Message.Builder builder = message.toBuilder();
    sort(builder);
    @SuppressWarnings("unchecked") T result = (T) builder.build();
    return result;
  }

  /**
   * Recursively furnishes a {@link Message.Builder} with repeated fields sorted according to the
   * user specified sort functions.
   */
  public void sort(Message.Builder builder) {
    // getAllFields holds only set fields, so unset singular fields and empty repeated fields are
    // never visited.
    for (Map.Entry<FieldDescriptor, Object> entry : builder.getAllFields().entrySet()) {
      FieldDescriptor field = entry.getKey();

      // Determine how to sort the current field.
      SortType type = getSortType(field);

      // message could actually be repeated field message or a single message field
      Object value = entry.getValue();
      // A skipped field is left exactly as it is. For message fields, this includes everything
      // nested inside them.
      if (fieldsToSkip.contains(field)) {
        // ignore this field
      } else if (!field.isRepeated()) {
        // value could be optional or required message
        if (type == SortType.MESSAGE) {
          // Singular message fields have no order of their own; only their contents are sorted
          // recursively.
          builder.setField(field, sort((Message) value));
        }
        continue;
      } else {
        @SuppressWarnings("unchecked") Comparator<Object> fieldComparator =
            (Comparator<Object>) getComparator(field);
        if (fieldComparator == null) {
          // In strict mode a repeated message field without a comparator also throws, even though
          // it could still be recursed into.
          if (strictSorting) {
            throw new IllegalArgumentException("No comparator found for " + field.getFullName());
          }

          switch (type) {
            case MESSAGE:  // Specify the message type to ensure nested messages get sorted.
              // With no comparator, message elements keep their original order, but each one is
              // still rebuilt below so that its nested fields get sorted.
              fieldComparator = null;
              break;
            default:  // If it is not a MESSAGE, then it must be sorted by some comparator.
              // A repeated scalar or enum field with no comparator keeps its original order.
              continue;
          }
        }

        // Overwrite the current value of the field.
        List<Object> currentValues = Lists.newArrayList((List<?>) value);
        if (fieldComparator != null) {
          // Collections.sort is stable, so elements the comparator treats as equal keep their
          // relative order.
          Collections.sort(currentValues, fieldComparator);
        }
        builder.clearField(field);
        for (Object currentValue : currentValues) {
          // Elements are ordered before their own contents are sorted, so the comparator sees
          // nested repeated fields in their original order.
          if (type == SortType.MESSAGE) {
            currentValue = sort((Message) currentValue);
          }
          builder.addRepeatedField(field, currentValue);
        }
      }
    }
  }

  /**
   * Returns a sort type for the given field descriptor.
   */
  private static SortType getSortType(FieldDescriptor field) {
    SortType type = SORT_TYPE_MAP.get(field.getJavaType());
    return type != null ? type : SortType.UNKNOWN;
  }

  /**
   * Returns the comparator for the given field, in this order of precedence:
   * <ul>
   *   <li>a user-provided comparator for the field. This is the only way to sort message-typed
   *   fields.</li>
   *   <li>the natural ordering for comparables, if all comparables are sorted</li>
   *   <li>the enum name comparator, if all enums are sorted by name</li>
   *   <li>the enum number comparator, if all enums are sorted by number</li>
   * </ul>
   * Returns null if none applies.
   */
  private Comparator<?> getComparator(FieldDescriptor field) {
    // there is a sort function registered for this field
    Comparator<?> sorter = sorters.get(field);
    // A per-field comparator takes precedence over every sortAll* flag.
    if (sorter != null) {
      return sorter;
    }

    SortType type = getSortType(field);

    // Use Ordering.natural() as the comparator.
    if (sortAllComparables && type == SortType.COMPARABLE) {
      return NATURAL_COMPARATOR;
    }

    // Sort enums by the predefined comparators
    if (type == SortType.ENUM) {
      // If both enum flags are set, sorting by name wins.
      if (sortAllEnumsByName) {
        return MessageComparators.ENUM_NAME_COMPARATOR;
      } else if (sortAllEnumsByNumber) {
        return MessageComparators.ENUM_NUMBER_COMPARATOR;
      }
    }

    return null;
  }
}
