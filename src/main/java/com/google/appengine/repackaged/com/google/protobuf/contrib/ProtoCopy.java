package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Function;
import com.google.appengine.repackaged.com.google.common.base.Functions;
import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableList;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableSet;
import com.google.appengine.repackaged.com.google.common.collect.Iterables;
import com.google.appengine.repackaged.com.google.common.collect.Sets;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for copying protocol buffer field values.
 *
 * @param <F> The prototype message type used as the source
 * @param <T> The prototype message type used as the destination
 */
public class ProtoCopy<F extends GeneratedMessage, T extends GeneratedMessage> {
  /**
   * Recipes run in the order they were added. A later recipe for the same non-repeated destination
   * field overwrites an earlier one, and recipes for a repeated destination field append in turn.
   */
  private final Iterable<CopyRecipe> recipes;
  private final T prototype;

  /** A builder for a {@link ProtoCopy} object */
  public static class Builder<F extends GeneratedMessage, T extends GeneratedMessage> {
    private final ImmutableList.Builder<CopyRecipe> recipesBuilder;
    private final T toPrototype;
    private final F fromPrototype;

    /**
     * @param fromPrototype The source prototype
     * @param toPrototype The destination prototype
     */
    private Builder(F fromPrototype, T toPrototype) {
      this.toPrototype = toPrototype;
      this.fromPrototype = fromPrototype;
      this.recipesBuilder = ImmutableList.builder();
    }

    /**
     * Copy a field from 'from' to 'to'
     * 
     * @param fieldName The name of the field of the source and the destination
     * @return This builder for chaining
     */
    public Builder<F, T> copy(String fieldName) {
      return copy(fieldName, fieldName);
    }

    /**
     * Copy a field from 'from' to 'to'. Requires that 'from' and the 'to' types are the same type.
     * 
     * @param fieldNumber The field number of the source and the destination
     * @return This builder for chaining
     */
    public Builder<F, T> copy(int fieldNumber) {
      // A single field number is resolved against both prototypes, so both must be the same
      // message class. If they differ this throws IllegalStateException, not
      // IllegalArgumentException.
      Preconditions.checkState(fromPrototype.getClass().equals(toPrototype.getClass()),
          "Source and destination types are different, cannot copy using a single field number");
      return copy(fieldNumber, fieldNumber);
    }

    /**
     * Copy a field from 'from' to 'to'. This will set the destination field to the value of the
     * source field. Types of the fields to and from field must match.
     * 
     * @param fromFieldName name of the source field
     * @param toFieldName name of the destination field
     * @return This builder for chaining
     */
    public Builder<F, T> copy(String fromFieldName, String toFieldName) {
      // The Object.class arguments only satisfy the generic signature; with the identity function
      // the source value is set on the destination as is.
      return copy(fromFieldName, Object.class, toFieldName, Object.class, Functions.identity());
    }

    /**
     * Copy a field from 'from' to 'to'. This will set the destination field to the value of the
     * source field. Types of the fields to and from field must match.
     * 
     * @param fromFieldNumber number of the source field
     * @param toFieldNumber number of the destination field
     * @return This builder for chaining
     */
    public Builder<F, T> copy(int fromFieldNumber, int toFieldNumber) {
      return copy(fromFieldNumber, Object.class, toFieldNumber, Object.class,
          Functions.<Object>identity());
    }

    /**
     * Copy a field from 'from' to 'to'. This will apply the transformation to the source field and
     * set the result of the transformation to the destination field.
     * 
     * @param fromFieldName name of the source field
     * @param fromFieldType type of the source field
     * @param toFieldName name of the destination field
     * @param toFieldType type of the destination field
     * @param transform transformation to apply to the source field
     * @return This builder for chaining
     */
    public <P extends GeneratedMessage, Q extends GeneratedMessage> Builder<F, T> copy(
        String fromFieldName, Class<P> fromFieldType, String toFieldName, Class<Q> toFieldType,
        final ProtoCopy<P, Q> transform) {
      return copy(fromFieldName, fromFieldType, toFieldName, toFieldType,
          new Function<P, Q>() {
            @Override
            public Q apply(P p) {
              // Each source message value becomes a complete Q, built from the nested ProtoCopy's
              // own prototype.
              return transform.copyFrom(p);
            }
          });
    }

    /**
     * Copy a field from 'from' to 'to'. This will apply the transformation to the source field and
     * set the result of the transformation to the destination field.
     * 
     * @param fromFieldNumber number of the source field
     * @param fromFieldType type of the source field
     * @param toFieldNumber number of the destination field
     * @param toFieldType type of the destination field
     * @param transform transformation to apply to the source field
     * @return This builder for chaining
     */
    public <P, Q> Builder<F, T> copy(int fromFieldNumber, Class<P> fromFieldType,
        int toFieldNumber, Class<Q> toFieldType, Function<P, Q> transform) {
      return copy(getDescriptorFor(fromFieldNumber, fromPrototype), fromFieldType,
          getDescriptorFor(toFieldNumber, toPrototype), toFieldType, transform);
    }

    /**
     * Copy a field from 'from' to 'to'. This will apply the transformation to the source field and
     * set the result of the transformation to the destination field.
     * 
     * @param fromFieldName name of the source field
     * @param fromFieldType type of the source field
     * @param toFieldName name of the destination field
     * @param toFieldType type of the destination field
     * @param transform transformation to apply to the source field
     * @return This builder for chaining
     */
    public <P, Q> Builder<F, T> copy(String fromFieldName, Class<P> fromFieldType,
        String toFieldName, Class<Q> toFieldType, Function<P, Q> transform) {
      return copy(getDescriptorFor(fromFieldName, fromPrototype), fromFieldType,
          getDescriptorFor(toFieldName, toPrototype), toFieldType, transform);
    }

    /**
     * Copy a field from 'from' to 'to'. This will apply the transformation to the source field and
     * set the result of the transformation to the destination field.
     * 
     * @param fromField descriptor of the source field
     * @param fromFieldType type of the source field
     * @param toField descriptor of the destination field
     * @param toFieldType type of the destination field
     * @param transform transformation to apply to the source field
     * @return This builder for chaining
     */
    private <P, Q> Builder<F, T> copy(Descriptors.FieldDescriptor fromField, Class<P> fromFieldType,
        Descriptors.FieldDescriptor toField, Class<Q> toFieldType, Function<P, Q> transform) {
      recipesBuilder.add(new CopyRecipe(fromField, toField, transform));
      return this;
    }

    /**
     * Copy a field from 'from' to 'to'. This will apply the given mapping to convert the enums from
     * one to another.
     * 
     * @param fromFieldName The name of the source field
     * @param toFieldName The name of the destination field
     * @param mapping The mapping from the enum values of the source to enum values of the
     *        destination
     * @return This builder for chaining
     */
    public <P extends ProtocolMessageEnum, Q extends ProtocolMessageEnum> Builder<F, T> copy(
        String fromFieldName, String toFieldName, Map<P, Q> mapping) {
      
      // Only the first entry decides the source and destination enum types. Both fields are then
      // checked against those types, and an empty mapping is rejected with
      // IllegalArgumentException.
      Map.Entry<P, Q> sampleEntry = Iterables.getFirst(mapping.entrySet(), null);
      Preconditions.checkArgument(sampleEntry != null, "Mapping needs to have at least one entry");
      Descriptors.EnumDescriptor fromDescriptor = sampleEntry.getKey().getDescriptorForType();
      Descriptors.EnumDescriptor toDescriptor = sampleEntry.getValue().getDescriptorForType();
      checkEnumType(fromFieldName, fromPrototype, fromDescriptor);
      checkEnumType(toFieldName, toPrototype, toDescriptor);

      // Keyed by enum number because enum fields arrive as EnumValueDescriptor, not as generated
      // enum constants. For example, a mapping {A(1) -> X(5)} becomes {1 -> descriptor of
      // destination value 5}.
      Map<Integer, Descriptors.EnumValueDescriptor> valueMap = new HashMap<>();
      
      for (Map.Entry<P, Q> entry : mapping.entrySet()) {
        Descriptors.EnumValueDescriptor toEnumValueDescriptor =
            toDescriptor.findValueByNumber(entry.getValue().getNumber());
        Preconditions.checkArgument(toEnumValueDescriptor != null,
            "Could not find value of number %s in the proto.", entry.getValue().getNumber());
        // If two keys share a number, the entry iterated last wins.
        valueMap.put(entry.getKey().getNumber(), toEnumValueDescriptor);
      }

      // Every value declared in the source enum must be mapped, so a missing mapping fails here
      // when the recipe is added rather than later during a copy.
      for (Descriptors.EnumValueDescriptor fromEnumValueDescriptor : fromDescriptor.getValues()) {
        Preconditions.checkArgument(valueMap.containsKey(fromEnumValueDescriptor.getNumber()),
            "Mapping does not contain a mapping for value %s.", fromEnumValueDescriptor.getName());
      }

      return copy(fromFieldName,
          Descriptors.EnumValueDescriptor.class,
          toFieldName,
          Descriptors.EnumValueDescriptor.class,
          new EnumMappingFunction(valueMap));
    }

    /**
     * Receives and returns EnumValueDescriptor, since that is what getField yields and setField
     * accepts for enum fields.
     */
    private static class EnumMappingFunction implements Function<Descriptors.EnumValueDescriptor,
        Descriptors.EnumValueDescriptor> {
      private final Map<Integer, Descriptors.EnumValueDescriptor> valueMap;

      public EnumMappingFunction(Map<Integer, Descriptors.EnumValueDescriptor> valueMap) {
        this.valueMap = Preconditions.checkNotNull(valueMap);
      }

      @Override
      public Descriptors.EnumValueDescriptor apply(Descriptors.EnumValueDescriptor input) {
        Descriptors.EnumValueDescriptor result = valueMap.get(input.getNumber());
        // Still checked at copy time for numbers outside the source enum's declared values.
        Preconditions.checkState(result != null,
            "Do not know how to map input enum value with number %s.", input.getNumber());
        return result;
      }
    }

    /**
     * Copy a field from 'from' to 'to'. This will set the destination field to the return value of
     * 'transform' evaluated against the entire 'from' prototype
     * 
     * @param toFieldName the name of the 'to' field
     * @param toFieldType the type of the 'to' field
     * @param transform the transform to apply to the input
     * @return This builder for chaining @pre toField is not repeated
     */
    public <Q> Builder<F, T> copyManyToOne(String toFieldName, Class<Q> toFieldType,
        Function<F, Q> transform) {
      Descriptors.FieldDescriptor toField = getDescriptorFor(toFieldName, toPrototype);
      // The transform yields one value, which is written with setField, so a repeated destination
      // is refused.
      Preconditions.checkArgument(!toField.isRepeated(), String.format(
          "Field %s is repeated, only non-repeated are supported for many-to-one", toFieldName));
      recipesBuilder.add(new CopyRecipe(toField, transform));
      return this;
    }

    /**
     * Compute the fields present in the source prototype that have not been copied via {@link
     * #copy(String)}.
     */
    public ImmutableSet<Descriptors.FieldDescriptor> remaining() {
      // Many-to-one recipes have a null fromField, so they remove nothing here and the fields they
      // read still count as remaining.
      Set<Descriptors.FieldDescriptor> remaining =
          Sets.newHashSet(fromPrototype.getDescriptorForType().getFields());
      // build() takes a snapshot of the recipes, so the builder can still be extended afterwards.
      for (CopyRecipe present : recipesBuilder.build()) {
        remaining.remove(present.fromField);
      }
      return ImmutableSet.copyOf(remaining);
    }

    /**
     * Compute the fields present in the destination prototype that have not been set via {@link
     * #copy(String)} or other copy-like methods, such as {@link #copyManyToOne}.
     */
    public ImmutableSet<Descriptors.FieldDescriptor> unset() {
      Set<Descriptors.FieldDescriptor> unset =
          Sets.newHashSet(toPrototype.getDescriptorForType().getFields());
      for (CopyRecipe present : recipesBuilder.build()) {
        unset.remove(present.toField);
      }
      return ImmutableSet.copyOf(unset);
    }

    /**
     * Copy the set of remaining fields from the source message prototype {@link #remaining()} that
     * are present in the destination message prototype and have not been already set {@link
     * #unset()}.
     */
    public Builder<F, T> copyRemaining() {
      // Fields are paired by name only, not by number or type. A repeated source field matched
      // with a non-repeated destination of the same name makes copy() throw IllegalStateException
      // from CopyRecipe.
      Set<String> destinationNames = Sets.newHashSet();
      for (Descriptors.FieldDescriptor unset : unset()) {
        destinationNames.add(unset.getName());
      }
      // remaining() returns an immutable copy, so adding recipes inside this loop does not disturb
      // the iteration.
      for (Descriptors.FieldDescriptor remaining : remaining()) {
        if (destinationNames.contains(remaining.getName())) {
          copy(remaining.getName());
        }
      }
      return this;
    }

    /**
     * Returns a new {@link ProtoCopy} object with the current copy recipes.
     */
    public ProtoCopy<F, T> build() {
      // Recipes added to this builder after build() do not affect the returned ProtoCopy.
      return new ProtoCopy<F, T>(recipesBuilder.build(), toPrototype);
    }

    private Descriptors.FieldDescriptor getDescriptorFor(int number, Message prototype) {
      Descriptors.Descriptor descriptor = prototype.getDescriptorForType();
      // A missing field raises NullPointerException, not IllegalArgumentException. The message is
      // formatted even when the field is found.
      return Preconditions.checkNotNull(descriptor.findFieldByNumber(number),
          String.format("Not in proto: number=%d", number));
    }

    private Descriptors.FieldDescriptor getDescriptorFor(String name, Message prototype) {
      Descriptors.Descriptor descriptor = prototype.getDescriptorForType();
      // The error lists the descriptor string of every field in the message, to show the valid
      // choices.
      return Preconditions.checkNotNull(descriptor.findFieldByName(name),
          String.format("Not in proto: name='%s', field='%s'",
              name,
              getFieldNames(descriptor.getFields())));
    }

    private Iterable<String> getFieldNames(Iterable<Descriptors.FieldDescriptor> fields) {
      return Iterables.transform(fields, new Function<Descriptors.FieldDescriptor, String>() {
        @Override
        public String apply(Descriptors.FieldDescriptor from) {
          return from.toString();
        }
      });
    }

    private void checkEnumType(String fieldName, Message prototype,
        Descriptors.EnumDescriptor expected) {
      Descriptors.FieldDescriptor descriptor = getDescriptorFor(fieldName, prototype);
      Descriptors.FieldDescriptor.Type type = descriptor.getType();
      Preconditions.checkArgument(type == Descriptors.FieldDescriptor.Type.ENUM,
          "Expected enum type for field %s, got %s.", fieldName, type);
      Descriptors.EnumDescriptor found = descriptor.getEnumType();
      // Descriptors are compared, so two enums with identical values but different definitions are
      // rejected.
      Preconditions.checkArgument(expected.equals(found),
          "Expected enum type %s for field %s, got %s.",
          expected.getName(), fieldName, found.getName());
    }
  }

  private ProtoCopy(Iterable<CopyRecipe> recipes, T prototype) {
    this.recipes = recipes;
    this.prototype = prototype;
  }

  /**
   * Creates a new builder for a ProtoCopy operation in which the source and destination protos are
   * the same type.
   *
   * @param prototype The proto prototype on which this ProtoCopy is used
   */
  public static <T extends GeneratedMessage> Builder<T, T> newBuilder(T prototype) {
    // The same prototype serves as both source and destination, which is what copy(int) requires.
    return new Builder<T, T>(prototype, prototype);
  }

  /**
   * Creates a new builder for a ProtoCopy operation.
   *
   * @param fromPrototype The source prototype from which to copy values
   * @param toPrototype The destination prototype into which to copy values
   */
  public static <F extends GeneratedMessage, T extends GeneratedMessage> Builder<F, T> newBuilder(
      F fromPrototype, T toPrototype) {
    return new Builder<F, T>(fromPrototype, toPrototype);
  }

  /**
   * Creates a new builder for a ProtoCopy operation that copies the named fields.
   * 
   * @param fromPrototype The source prototype from which to copy values
   * @param toPrototype The destination prototype into which to copy values
   * @param fieldNames The names of the fields to copy
   */
  public static <F extends GeneratedMessage, T extends GeneratedMessage> Builder<F, T> newBuilder(
      F fromPrototype, T toPrototype, String... fieldNames) {
    // Each name must exist in both prototypes, or the lookup throws while the builder is being
    // created.
    Builder<F, T> builder = newBuilder(fromPrototype, toPrototype);
    for (String fieldName : fieldNames) {
      builder.copy(fieldName);
    }
    return builder;
  }

  /**
   * @param source The source proto from which to copy values
   * @return A new proto created using the builder's prototype and the copy settings of the
   *         builder.
   */
  public T copyFrom(F source) {
    // Starting from the prototype's builder means destination fields that no recipe sets keep the
    // prototype's values.
    Message.Builder builder = prototype.toBuilder();
    mergeFrom(builder, source);
    @SuppressWarnings("unchecked") T value = (T) builder.build();
    return value;
  }

  /**
   * Merges data copied from 'source' into the target builder 'builder'.
   * 
   * @param builder The target builder, of the destination prototype's type
   * @param source The source proto from which to copy values
   */
  public void mergeFrom(Message.Builder builder, F source) {
    Descriptors.Descriptor givenType = builder.getDescriptorForType();
    Descriptors.Descriptor expectedType = prototype.getDescriptorForType();
    // Descriptors are compared by reference. A builder of any other message type throws
    // IllegalStateException before any field is written.
    Preconditions.checkState(givenType == expectedType, String.format(
        "Builder type given: %s, " + "builder type expected: %s", givenType.getFullName(),
        expectedType.getFullName()));
    // Existing values in the builder are kept unless a recipe overwrites a non-repeated field;
    // repeated fields receive appended elements.
    for (CopyRecipe recipe : recipes) {
      recipe.addToBuilder(builder, source);
    }
  }

  private static class CopyRecipe {
    final Function<?, ?> transform;
    final Descriptors.FieldDescriptor fromField;
    final Descriptors.FieldDescriptor toField;

    CopyRecipe(Descriptors.FieldDescriptor fromField, Descriptors.FieldDescriptor toField,
        Function<?, ?> transform) {
      this.transform = transform;
      this.fromField = fromField;
      this.toField = toField;
      // A repeated source cannot collapse into one value. The opposite direction is allowed and
      // appends a single element.
      if (fromField.isRepeated() && !toField.isRepeated()) {
        throw new IllegalStateException(String.format(
            "Cannot copy from repeated field %s to non-repeated field %s", fromField, toField));
      }
    }

    /**
     * A null fromField marks a many-to-one recipe whose transform receives the whole source
     * message.
     */
    CopyRecipe(Descriptors.FieldDescriptor toField, Function<?, ?> transform) {
      this.transform = transform;
      this.fromField = null;
      this.toField = toField;
    }

    void addToBuilder(Message.Builder builder, Message source) {
      if (fromField != null) {
        addFieldToBuilder(builder, source);
      } else {
        addMultiToBuilder(builder, source);
      }
    }

    private void addMultiToBuilder(Message.Builder builder, Message source) {
      Object transformed = transformValue(source); // transform applies to the whole source message
      // A null result leaves the destination field as it was.
      if (transformed != null) {
        builder.setField(toField, transformed);
      }
    }

    private void addFieldToBuilder(Message.Builder builder, Message source) {
      if (fromField.isRepeated()) {
        // Each element is transformed separately; the transform never sees the list, and an empty
        // list adds nothing.
        if (source.getRepeatedFieldCount(fromField) > 0) {
          List<?> values = (List<?>) source.getField(fromField);
          for (Object value : values) {
            Object transformed = transformValue(value);
            builder.addRepeatedField(toField, transformed);
          }
        }
      } else if (toField.isRepeated()) {
        // An unset source field is skipped without calling the transform, so defaults are not
        // copied as values.
        if (source.hasField(fromField)) {
          Object transformed = transformValue(source.getField(fromField));
          builder.addRepeatedField(toField, transformed);
        }
      } else {
        if (source.hasField(fromField)) {
          Object transformed = transformValue(source.getField(fromField));
          builder.setField(toField, transformed);
        }
      }
    }

    Object transformValue(Object value) {
      // The cast is unchecked, so a transform expecting another type fails with ClassCastException
      // only when a value is copied.
      @SuppressWarnings("unchecked") Function<Object, Object> unchecked =
          (Function<Object, Object>) transform;
      return unchecked.apply(value);
    }
  }
}
