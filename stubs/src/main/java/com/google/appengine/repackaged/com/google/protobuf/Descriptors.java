// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Descriptors of schema files, messages, fields and enums, built from the serialized file
 * descriptors embedded in the generated classes. Each descriptor is built once, so they can be
 * compared by identity.
 */
public final class Descriptors {
  private Descriptors() {}

  /** A schema file: its messages, enums and the files it imports. */
  public static final class FileDescriptor {
    private final String packageName;
    private final List<FileDescriptor> dependencies;
    private final List<Descriptor> messageTypes;
    private final List<EnumDescriptor> enumTypes = new ArrayList<>();
    /** Full name (without a leading dot) to Descriptor or EnumDescriptor, for this file only. */
    private final Map<String, Object> types = new HashMap<>();

    /** Receives the built file descriptor. */
    public interface InternalDescriptorAssigner {
      /** Returns null: no extension registry is filled in a second pass. */
      ExtensionRegistry assignDescriptors(FileDescriptor root);
    }

    private FileDescriptor(Record file, List<FileDescriptor> dependencies) {
      this.dependencies = Collections.unmodifiableList(dependencies);
      packageName = file.string(2);
      List<Descriptor> messages = new ArrayList<>();
      for (Record m : file.records(4)) {
        messages.add(new Descriptor(m, this, null));
      }
      for (Record e : file.records(5)) {
        enumTypes.add(new EnumDescriptor(e, this, null));
      }
      messageTypes = Collections.unmodifiableList(messages);
      for (Descriptor m : messageTypes) {
        m.link();
      }
    }

    /**
     * Builds the file from its serialized FileDescriptorProto, split in parts whose chars are the
     * bytes, and hands it to {@code assigner} once. Each dependency is read from the public static
     * {@code descriptor} field of its class; a missing class only matters if a type names into it.
     * Throws IllegalArgumentException for malformed data or a type name that does not resolve.
     */
    public static void internalBuildGeneratedFileFrom(String[] descriptorDataParts,
        Class<?> descriptorOuterClass, String[] dependencyClassNames,
        String[] dependencyFileNames, InternalDescriptorAssigner assigner) {
      byte[] data = String.join("", descriptorDataParts).getBytes(StandardCharsets.ISO_8859_1);
      List<FileDescriptor> dependencies = new ArrayList<>();
      for (String className : dependencyClassNames) {
        try {
          Object dependency = Class.forName(className, true, descriptorOuterClass.getClassLoader())
              .getField("descriptor").get(null);
          if (dependency != null) {
            dependencies.add((FileDescriptor) dependency);
          }
        } catch (ReflectiveOperationException e) {
          // Tolerated: resolving a type of that file fails later if one is named.
        }
      }
      assigner.assignDescriptors(new FileDescriptor(new Record(data), dependencies));
    }

    public String getPackage() {
      return packageName;
    }

    public List<FileDescriptor> getDependencies() {
      return dependencies;
    }

    public List<Descriptor> getMessageTypes() {
      return messageTypes;
    }

    /** Finds a top-level message by its simple name, or null. */
    public Descriptor findMessageTypeByName(String simpleName) {
      for (Descriptor d : messageTypes) {
        if (d.getName().equals(simpleName)) {
          return d;
        }
      }
      return null;
    }

    /** Finds a top-level enum by its simple name, or null. */
    public EnumDescriptor findEnumTypeByName(String simpleName) {
      for (EnumDescriptor d : enumTypes) {
        if (d.getName().equals(simpleName)) {
          return d;
        }
      }
      return null;
    }

    private String qualify(Descriptor parent, String simpleName) {
      if (parent != null) {
        return parent.getFullName() + "." + simpleName;
      }
      return packageName.isEmpty() ? simpleName : packageName + "." + simpleName;
    }

    /** Finds a type by full name in this file or, recursively, in its dependencies. */
    private Object findType(String fullName) {
      Object type = types.get(fullName);
      for (int i = 0; type == null && i < dependencies.size(); i++) {
        type = dependencies.get(i).findType(fullName);
      }
      return type;
    }
  }

  /** A message type. */
  public static final class Descriptor {
    private final String name;
    private final String fullName;
    private final FileDescriptor file;
    private final List<FieldDescriptor> fields;
    private final List<Descriptor> nestedTypes;
    private final List<EnumDescriptor> enumTypes;
    private final Map<Integer, FieldDescriptor> fieldsByNumber = new HashMap<>();

    private Descriptor(Record message, FileDescriptor file, Descriptor parent) {
      this.file = file;
      name = message.string(1);
      fullName = file.qualify(parent, name);
      file.types.put(fullName, this);
      List<FieldDescriptor> fieldList = new ArrayList<>();
      for (Record f : message.records(2)) {
        FieldDescriptor field = new FieldDescriptor(f, this);
        fieldList.add(field);
        fieldsByNumber.put(field.getNumber(), field);
      }
      List<Descriptor> nested = new ArrayList<>();
      for (Record m : message.records(3)) {
        nested.add(new Descriptor(m, file, this));
      }
      List<EnumDescriptor> enums = new ArrayList<>();
      for (Record e : message.records(4)) {
        enums.add(new EnumDescriptor(e, file, this));
      }
      fields = Collections.unmodifiableList(fieldList);
      nestedTypes = Collections.unmodifiableList(nested);
      enumTypes = Collections.unmodifiableList(enums);
    }

    /** Resolves field types and defaults, once every type of the file exists. */
    private void link() {
      for (FieldDescriptor f : fields) {
        f.link();
      }
      for (Descriptor d : nestedTypes) {
        d.link();
      }
    }

    public String getName() {
      return name;
    }

    public String getFullName() {
      return fullName;
    }

    public FileDescriptor getFile() {
      return file;
    }

    /** Fields in declaration order. */
    public List<FieldDescriptor> getFields() {
      return fields;
    }

    public FieldDescriptor findFieldByNumber(int number) {
      return fieldsByNumber.get(number);
    }

    public FieldDescriptor findFieldByName(String fieldName) {
      for (FieldDescriptor f : fields) {
        if (f.getName().equals(fieldName)) {
          return f;
        }
      }
      return null;
    }

    public List<Descriptor> getNestedTypes() {
      return nestedTypes;
    }

    public List<EnumDescriptor> getEnumTypes() {
      return enumTypes;
    }
  }

  /** A field of a message type. */
  public static final class FieldDescriptor {
    /** Field types, declared in the order of their numbers 1..18 in the schema of schemas. */
    public enum Type {
      DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES,
      UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64
    }

    private static final int LABEL_REQUIRED = 2;
    private static final int LABEL_REPEATED = 3;

    private final String name;
    private final int number;
    private final int label;
    private final Descriptor containingType;
    private final String typeName;
    private final String defaultText;
    private Type type;
    private Descriptor messageType;
    private EnumDescriptor enumType;
    private Object defaultValue;

    private FieldDescriptor(Record field, Descriptor containingType) {
      this.containingType = containingType;
      name = field.string(1);
      number = (int) field.number(3);
      label = (int) field.number(4);
      type = field.has(5) ? Type.values()[(int) field.number(5) - 1] : null;
      typeName = field.has(6) ? field.string(6) : null;
      defaultText = field.has(7) ? field.string(7) : null;
    }

    private void link() {
      if (typeName != null) {
        String fullName = typeName.startsWith(".") ? typeName.substring(1) : typeName;
        Object named = containingType.getFile().findType(fullName);
        if (named instanceof Descriptor) {
          messageType = (Descriptor) named;
        } else if (named instanceof EnumDescriptor) {
          enumType = (EnumDescriptor) named;
        } else {
          throw new IllegalArgumentException(getFullName() + " names unknown type " + typeName);
        }
        if (type == null) {
          type = messageType != null ? Type.MESSAGE : Type.ENUM;
        }
      }
      defaultValue = parseDefault();
    }

    /** The default as the value type of the field (see {@link #getDefaultValue()}). */
    private Object parseDefault() {
      String s = defaultText;
      if (isRepeated()) {
        return Collections.emptyList();
      }
      switch (type) {
        case MESSAGE:
        case GROUP:
          return null;
        case ENUM:
          EnumValueDescriptor value =
              s == null ? enumType.getValues().get(0) : enumType.findValueByName(s);
          if (value == null) {
            throw new IllegalArgumentException(getFullName() + " has unknown default " + s);
          }
          return value;
        case BOOL:
          return Boolean.parseBoolean(s);
        case STRING:
          return s == null ? "" : s;
        case BYTES:
          return s == null ? ByteString.EMPTY
              : new ByteString(s.getBytes(StandardCharsets.ISO_8859_1));
        case FLOAT:
          return s == null ? 0f : (float) parseDouble(s);
        case DOUBLE:
          return s == null ? 0d : parseDouble(s);
        case INT64:
        case SINT64:
        case SFIXED64:
          return s == null ? 0L : Long.parseLong(s);
        case UINT64:
        case FIXED64:
          return s == null ? 0L : Long.parseUnsignedLong(s);
        case UINT32:
        case FIXED32:
          return s == null ? 0 : Integer.parseUnsignedInt(s);
        default:
          return s == null ? 0 : Integer.parseInt(s);
      }
    }

    private static double parseDouble(String s) {
      switch (s) {
        case "inf":
          return Double.POSITIVE_INFINITY;
        case "-inf":
          return Double.NEGATIVE_INFINITY;
        case "nan":
          return Double.NaN;
        default:
          return Double.parseDouble(s);
      }
    }

    public String getName() {
      return name;
    }

    public String getFullName() {
      return containingType.getFullName() + "." + name;
    }

    public int getNumber() {
      return number;
    }

    public Type getType() {
      return type;
    }

    public boolean isRepeated() {
      return label == LABEL_REPEATED;
    }

    public boolean isRequired() {
      return label == LABEL_REQUIRED;
    }

    /**
     * The declared default, else the type's zero value: Boolean, Integer (32-bit types), Long
     * (64-bit types), Float, Double, String, ByteString, the EnumValueDescriptor for enums (first
     * value when none is declared), null for messages, an empty list for repeated fields.
     */
    public Object getDefaultValue() {
      return defaultValue;
    }

    /** The field's message type, or null. */
    public Descriptor getMessageType() {
      return messageType;
    }

    /** The field's enum type, or null. */
    public EnumDescriptor getEnumType() {
      return enumType;
    }
  }

  /** An enum type. */
  public static final class EnumDescriptor {
    private final String name;
    private final String fullName;
    private final List<EnumValueDescriptor> values;
    /** First value of each number (later aliases are not found by number). */
    private final Map<Integer, EnumValueDescriptor> valuesByNumber = new HashMap<>();

    private EnumDescriptor(Record enumType, FileDescriptor file, Descriptor parent) {
      name = enumType.string(1);
      fullName = file.qualify(parent, name);
      file.types.put(fullName, this);
      List<EnumValueDescriptor> list = new ArrayList<>();
      for (Record v : enumType.records(2)) {
        EnumValueDescriptor value = new EnumValueDescriptor(v, this, list.size());
        list.add(value);
        valuesByNumber.putIfAbsent(value.getNumber(), value);
      }
      values = Collections.unmodifiableList(list);
    }

    public String getName() {
      return name;
    }

    public String getFullName() {
      return fullName;
    }

    /** Values in declaration order. */
    public List<EnumValueDescriptor> getValues() {
      return values;
    }

    public EnumValueDescriptor findValueByNumber(int number) {
      return valuesByNumber.get(number);
    }

    public EnumValueDescriptor findValueByName(String valueName) {
      for (EnumValueDescriptor v : values) {
        if (v.getName().equals(valueName)) {
          return v;
        }
      }
      return null;
    }
  }

  /** A value of an enum type. */
  public static final class EnumValueDescriptor implements Internal.EnumLite {
    private final String name;
    private final int number;
    private final int index;
    private final EnumDescriptor type;

    private EnumValueDescriptor(Record value, EnumDescriptor type, int index) {
      this.type = type;
      this.index = index;
      name = value.string(1);
      number = (int) value.number(2);
    }

    public String getName() {
      return name;
    }

    public int getNumber() {
      return number;
    }

    /** Position in the type's {@link EnumDescriptor#getValues()}. */
    public int getIndex() {
      return index;
    }

    public EnumDescriptor getType() {
      return type;
    }
  }

  /**
   * One encoded descriptor record read field by field: varints as Long, length-delimited values as
   * byte[]; other wire types (options only) are skipped.
   */
  private static final class Record {
    private final Map<Integer, List<Object>> values = new HashMap<>();

    Record(byte[] data) {
      CodedInputStream in = CodedInputStream.newInstance(data);
      UnknownFieldSet.Builder skipped = UnknownFieldSet.newBuilder();
      try {
        for (int tag; (tag = in.readTag()) != 0; ) {
          if ((tag & 7) == 0) {
            add(tag >>> 3, in.readRawVarint64());
          } else if ((tag & 7) == 2) {
            add(tag >>> 3, in.readRawBytes(in.readRawVarint32()));
          } else if (!skipped.mergeFieldFrom(tag, in)) {
            throw new InvalidProtocolBufferException("Unexpected end-group tag.");
          }
        }
      } catch (IOException e) {
        throw new IllegalArgumentException("Invalid descriptor data", e);
      }
    }

    private void add(int number, Object value) {
      values.computeIfAbsent(number, n -> new ArrayList<>()).add(value);
    }

    boolean has(int number) {
      return values.containsKey(number);
    }

    /** The last value of a string field, or "" when absent. */
    String string(int number) {
      List<Object> list = values.get(number);
      return list == null ? ""
          : new String((byte[]) list.get(list.size() - 1), StandardCharsets.UTF_8);
    }

    /** The last value of a varint field, or 0 when absent. */
    long number(int number) {
      List<Object> list = values.get(number);
      return list == null ? 0 : (Long) list.get(list.size() - 1);
    }

    /** The records of a repeated message field, in order. */
    List<Record> records(int number) {
      List<Record> result = new ArrayList<>();
      for (Object value : values.getOrDefault(number, Collections.emptyList())) {
        result.add(new Record((byte[]) value));
      }
      return result;
    }
  }
}
