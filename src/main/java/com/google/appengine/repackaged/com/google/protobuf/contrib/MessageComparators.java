package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor.JavaType;
import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;

import java.util.Comparator;

/**
 * Comparators for sorting proto messages.
 *
 */
public final class MessageComparators {

  /**
   * Enum comparator comparing based on enum.number.
   *
   */
  public static final Comparator<EnumValueDescriptor> ENUM_NUMBER_COMPARATOR =
      new Comparator<EnumValueDescriptor>() {
        @Override
        public int compare(EnumValueDescriptor o1, EnumValueDescriptor o2) {
          // Explicit comparison avoids number1 - number2, which overflows for far-apart numbers
          // such as Integer.MIN_VALUE and 1.
          int number1 = o1.getNumber();
          int number2 = o2.getNumber();
          if (number1 < number2) {
            return -1;
          }
          if (number1 > number2) {
            return 1;
          }
          return 0;
        }
      };

  /**
   * Enum comparator comparing based on enum.name.
   *
   */
  public static final Comparator<EnumValueDescriptor> ENUM_NAME_COMPARATOR =
      new Comparator<EnumValueDescriptor>() {
        @Override
        public int compare(EnumValueDescriptor o1, EnumValueDescriptor o2) {
          // Case-sensitive ordering by UTF-16 code units, so "B" sorts before "a".
          return o1.getName().compareTo(o2.getName());
        }
      };

  /**
   * Creates a Message Comparator based on message field number. Only works with primitive comparable
   * non-repeated fields.
   * @param message the message descriptor
   * @param fieldNumber the field number
   * @return a comparator
   */
  public static <T extends MessageOrBuilder> Comparator<T> newMessageComparator(
      Descriptor message,
      int fieldNumber) {
    // findFieldByNumber yields null for an unknown number, which the null check in the overload
    // rejects.
    return newMessageComparator(message.findFieldByNumber(fieldNumber));
  }

  /**
   * Creates a Message Comparator based on field descriptor.
   * Only works with primitive comparable non-repeated fields.
   */
  public static <T extends MessageOrBuilder> Comparator<T> newMessageComparator(
      final FieldDescriptor sortField) {
    // Checking here makes an unusable key fail once, when the comparator is built, instead of on
    // every compare.
    Preconditions.checkNotNull(
        sortField, "Null field can not be used as a sort key.");
    Preconditions.checkArgument(
        sortField.getJavaType() != JavaType.MESSAGE, String.format(
            "Message field '%s' can not be used as a sort key.", sortField.getName()));
    Preconditions.checkArgument(
        !sortField.isRepeated(), String.format(
            "Repeated field '%s' can not be used as a sort key.", sortField.getName()));

    return new Comparator<T>() {
      @Override
      public int compare(T m1, T m2) {
        Object f1 = getField(m1);
        Object f2 = getField(m2);
        // A matching class is what keeps the unchecked casts below sound.
        Preconditions.checkArgument(f1.getClass() == f2.getClass(),
            "Fields to compare must be the same type, got: %s and %s.", f1.getClass(), f2.getClass());
        Preconditions.checkArgument(f1 instanceof Comparable,
            "Fields must be comparable, not %s.", f1.getClass());

        @SuppressWarnings("unchecked") // can cast since we type check it
        Comparable<Object> c1 = (Comparable<Object>) f1;

        @SuppressWarnings("unchecked") // can cast since we type check it
        Comparable<Object> c2 = (Comparable<Object>) f2;
        return c1.compareTo(c2);
      }

      private Object getField(T m) {
        // Messages of another type are rejected, so one comparator only orders messages of the
        // field's containing type.
        Preconditions.checkArgument(m.getDescriptorForType() == sortField.getContainingType(),
            "Message type %s does not match %s.",
            m.getDescriptorForType().getFullName(),
            sortField.getContainingType().getFullName());
        // For an unset non-message field getField returns the field's default, so unset values
        // compare as that default, such as 0.
        Object f = m.getField(sortField);
        Preconditions.checkNotNull(f, "Sort field cannot be null.");
        return f;
      }
    };
  }
}
