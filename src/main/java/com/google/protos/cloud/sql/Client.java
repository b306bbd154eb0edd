/*
 * Holds the message and enum types of the speckle protocol: bind variables, operations, results,
 * rows, columns, database metadata, properties, batches and errors. Each message is a
 * GeneratedMessage subclass whose fields live in the runtime and are reached by field number
 * through get, has, put and append. At class initialization each message's descriptor is picked by
 * position out of the file descriptor, and a field accessor table is built from it with the field
 * names; the message and its Builder both return these two static fields. Each message pairs a
 * shared default instance and parser with a Builder whose setters store values by number and whose
 * buildPartial makes the message. Enum fields are read as numbers, and every enum except
 * ClientType turns a number back into a constant with valueOf, which scans its constants through
 * forNumber and gives null for an unknown number.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;

/**
 * Outer class of client.proto (package {@code speckle}): its messages and enums. The messages keep
 * their fields by descriptor in the protocol-buffer runtime, so each accessor names only the
 * field number; the descriptor comes from {@link ClientInternalDescriptors}.
 */
public final class Client {
  /**
   * Client only groups static members and nested types; the private constructor keeps it from
   * being instantiated.
   */
  private Client() {}

  /**
   * Returns the file descriptor held by ClientInternalDescriptors. The static descriptor fields
   * below call this while Client initializes, so the first use of any of them also initializes
   * that class.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return ClientInternalDescriptors.descriptor;
  }

  /**
   * Takes the first message type of the file as BindVariableProto. The positions 0 to 14 used
   * below index the file descriptor's message list, so they must follow that list's order or a
   * message would get another message's descriptor. Each descriptor is declared right above the
   * accessor table built from it because static fields initialize in text order.
   */
  static final Descriptors.Descriptor internal_static_speckle_BindVariableProto_descriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * The names run in field-number order, Value being field 1 and Direction field 5, the same
   * numbers BindVariableProto's getters and its Builder's setters use.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_BindVariableProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_BindVariableProto_descriptor, new String[] {
          "Value", "Type", "Position", "Name", "Direction"
      });
  /**
   * Position 1 in the file's message list is read as ResultProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_ResultProto_descriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * Rows through BatchRowsUpdated line up with field numbers 1 to 10 as ResultProto's accessors
   * use them, and ParameterMetadata comes eleventh.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_ResultProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_ResultProto_descriptor, new String[] {
          "Rows", "RowsUpdated", "GeneratedKeys", "Warnings", "SqlException", "StatementId",
          "MoreRows", "MoreResults", "OutputVariable", "BatchRowsUpdated", "ParameterMetadata"
      });
  /**
   * Position 2 is read as OpProto; the accessor table below needs this field to be set first.
   */
  static final Descriptors.Descriptor internal_static_speckle_OpProto_descriptor =
      getDescriptor().getMessageTypes().get(2);
  /**
   * Type is field 1, Sql field 3 and StatementId field 8, as OpProto reads them and its Builder
   * writes them.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_OpProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_OpProto_descriptor, new String[] {
          "Type", "Catalog", "Sql", "Savepoint", "AutoCommit", "ReadOnly",
          "TransactionIsolationLevel", "StatementId", "RequestId"
      });
  /**
   * Position 3 is read as SavePoint, the message OpProto keeps in its field 4.
   */
  static final Descriptors.Descriptor internal_static_speckle_SavePoint_descriptor =
      getDescriptor().getMessageTypes().get(3);
  /**
   * Id and Name are fields 1 and 2; only Id has a has-check in SavePoint.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_SavePoint_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_SavePoint_descriptor, new String[] {
          "Id", "Name"
      });
  /**
   * Position 4 is read as SqlException, the message type ResultProto uses for its warnings and its
   * error field.
   */
  static final Descriptors.Descriptor internal_static_speckle_SqlException_descriptor =
      getDescriptor().getMessageTypes().get(4);
  /**
   * Message, Code, SqlState and ApplicationErrorCode map to fields 1 to 4.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_SqlException_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_SqlException_descriptor, new String[] {
          "Message", "Code", "SqlState", "ApplicationErrorCode"
      });
  /**
   * Position 5 is read as TupleProto, the row message repeated in RowSetProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_TupleProto_descriptor =
      getDescriptor().getMessageTypes().get(5);
  /**
   * Values is field 1 and Nulls field 2, both repeated.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_TupleProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_TupleProto_descriptor, new String[] {
          "Values", "Nulls"
      });
  /**
   * Position 6 is read as ColumnProto, the column message repeated in RowSetProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_ColumnProto_descriptor =
      getDescriptor().getMessageTypes().get(6);
  /**
   * Nineteen names, from Name at field 1 to ColumnTypeName at field 19, matching the numbers
   * ColumnProto's getters pass to get.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_ColumnProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_ColumnProto_descriptor, new String[] {
          "Name", "Label", "Type", "TableName", "SchemaName", "CatalogName", "Precision",
          "Scale", "Nullable", "Searchable", "DisplaySize", "AutoIncrement", "CaseSensitive",
          "Currency", "DefinitelyWritable", "ReadOnly", "Signed", "Writable", "ColumnTypeName"
      });
  /**
   * Position 7 is read as RowSetProto, which holds the lists of ColumnProto and TupleProto
   * messages.
   */
  static final Descriptors.Descriptor internal_static_speckle_RowSetProto_descriptor =
      getDescriptor().getMessageTypes().get(7);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_RowSetProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_RowSetProto_descriptor, new String[] {
          "Columns", "Tuples"
      });
  /**
   * Position 8 is read as JdbcDatabaseMetaDataProto; the Schema descriptor further down is taken
   * from this field.
   */
  static final Descriptors.Descriptor internal_static_speckle_JdbcDatabaseMetaDataProto_descriptor =
      getDescriptor().getMessageTypes().get(8);
  /**
   * The 144 names follow field numbers 1 to 144: AllProceduresAreCallable is 1,
   * DefaultTransactionIsolation 13, TableTypes 128, DeletesAreDetected 131 and
   * GeneratedKeyAlwaysReturned 144, the numbers JdbcDatabaseMetaDataProto's getters pass to get
   * and getList.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_JdbcDatabaseMetaDataProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_JdbcDatabaseMetaDataProto_descriptor, new String[] {
          "AllProceduresAreCallable", "AllTablesAreSelectable",
          "AutoCommitFailureClosesAllResultSets", "DataDefinitionCausesTransactionCommit",
          "DataDefinitionIgnoredInTransactions", "DoesMaxRowSizeIncludeBlobs",
          "CatalogSeparator", "CatalogTerm", "DatabaseMajorVersion", "DatabaseMinorVersion",
          "DatabaseProductName", "DatabaseProductVersion", "DefaultTransactionIsolation",
          "ExtraNameCharacters", "IdentifierQuoteString", "JdbcMajorVersion", "JdbcMinorVersion",
          "MaxBinaryLiteralLength", "MaxCatalogNameLength", "MaxCharLiteralLength",
          "MaxColumnNameLength", "MaxColumnsInGroupBy", "MaxColumnsInIndex",
          "MaxColumnsInOrderBy", "MaxColumnsInSelect", "MaxColumnsInTable", "MaxConnections",
          "MaxCursorNameLength", "MaxIndexLength", "MaxProcedureNameLength", "MaxRowSize",
          "MaxSchemaNameLength", "MaxStatementLength", "MaxStatements", "MaxTableNameLength",
          "MaxTablesInSelect", "MaxUserNameLength", "NumericFunctions", "ProcedureTerm",
          "ResultsetHoldability", "RowidLifetime", "SqlKeywords", "SqlStateType", "SchemaTerm",
          "SearchStringEscape", "StringFunctions", "SystemFunctions", "TimeDateFunctions",
          "UserName", "CatalogAtStart", "LocatorsUpdateCopy", "NullPlusNonNullIsNull",
          "NullsAreSortedAtEnd", "NullsAreSortedAtStart", "NullsAreSortedHigh",
          "NullsAreSortedLow", "StoresLowerCaseIdentifiers", "StoresLowerCaseQuotedIdentifiers",
          "StoresMixedCaseIdentifiers", "StoresMixedCaseQuotedIdentifiers",
          "StoresUpperCaseIdentifiers", "StoresUpperCaseQuotedIdentifiers",
          "SupportsAnsi92EntryLevelSql", "SupportsAnsi92FullSql",
          "SupportsAnsi92IntermediateSql", "SupportsAlterTableWithAddColumn",
          "SupportsAlterTableWithDropColumn", "SupportsBatchUpdates",
          "SupportsCatalogsInDataManipulation", "SupportsCatalogsInIndexDefinitions",
          "SupportsCatalogsInPrivilegeDefinitions", "SupportsCatalogsInProcedureCalls",
          "SupportsCatalogsInTableDefinitions", "SupportsColumnAliasing", "SupportsConvert",
          "SupportsCoreSqlGrammar", "SupportsCorrelatedSubqueries",
          "SupportsDataDefinitionAndDataManipulationTransactions",
          "SupportsDataManipulationTransactionsOnly", "SupportsDifferentTableCorrelationNames",
          "SupportsExpressionsInOrderBy", "SupportsExtendedSqlGrammar", "SupportsFullOuterJoins",
          "SupportsGetGeneratedKeys", "SupportsGroupBy", "SupportsGroupByBeyondSelect",
          "SupportsGroupByUnrelated", "SupportsIntegrityEnhancementFacility",
          "SupportsLikeEscapeClause", "SupportsLimitedOuterJoins", "SupportsMinimumSqlGrammar",
          "SupportsMixedCaseIdentifiers", "SupportsMixedCaseQuotedIdentifiers",
          "SupportsMultipleOpenResults", "SupportsMultipleResultSets",
          "SupportsMultipleTransactions", "SupportsNamedParameters",
          "SupportsNonNullableColumns", "SupportsOpenCursorsAcrossCommit",
          "SupportsOpenCursorsAcrossRollback", "SupportsOpenStatementsAcrossCommit",
          "SupportsOpenStatementsAcrossRollback", "SupportsOrderByUnrelated",
          "SupportsOuterJoins", "SupportsPositionedDelete", "SupportsPositionedUpdate",
          "SupportsSavepoints", "SupportsSchemasInDataManipulation",
          "SupportsSchemasInIndexDefinitions", "SupportsSchemasInPrivilegeDefinitions",
          "SupportsSchemasInProcedureCalls", "SupportsSchemasInTableDefinitions",
          "SupportsSelectForUpdate", "SupportsStatementPooling",
          "SupportsStoredFunctionsUsingCallSyntax", "SupportsStoredProcedures",
          "SupportsSubqueriesInComparisons", "SupportsSubqueriesInExists",
          "SupportsSubqueriesInIns", "SupportsSubqueriesInQuantifieds",
          "SupportsTableCorrelationNames", "SupportsTransactions", "SupportsUnion",
          "SupportsUnionAll", "UsesLocalFilePerTable", "UsesLocalFiles", "ReadOnly",
          "TableTypes", "Catalogs", "Schemas", "DeletesAreDetected", "InsertsAreDetected",
          "UpdatesAreDetected", "OthersDeletesAreVisible", "OthersInsertsAreVisible",
          "OthersUpdatesAreVisible", "OwnDeletesAreVisible", "OwnInsertsAreVisible",
          "OwnUpdatesAreVisible", "SupportsResultSetConcurrencyUpdatable",
          "SupportsResultSetType", "SupportsResultSetHoldability",
          "SupportsTransactionIsolationLevel", "GeneratedKeyAlwaysReturned"
      });
  /**
   * Schema is nested inside JdbcDatabaseMetaDataProto, so its descriptor is that message's first
   * nested type instead of a file-level position. It must stay below the field it reads, which
   * Java initializes first in text order.
   */
  static final Descriptors.Descriptor internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_descriptor =
      internal_static_speckle_JdbcDatabaseMetaDataProto_descriptor.getNestedTypes().get(0);
  /**
   * TableSchema is field 1 and TableCatalog field 2 of the nested Schema message.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_descriptor, new String[] {
          "TableSchema", "TableCatalog"
      });
  /**
   * Position 9 is read as Property, a pair of string fields.
   */
  static final Descriptors.Descriptor internal_static_speckle_Property_descriptor =
      getDescriptor().getMessageTypes().get(9);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_Property_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_Property_descriptor, new String[] {
          "Key", "Value"
      });
  /**
   * Position 10 is read as ExecOptions.
   */
  static final Descriptors.Descriptor internal_static_speckle_ExecOptions_descriptor =
      getDescriptor().getMessageTypes().get(10);
  /**
   * Thirteen names for fields 1 to 13, e.g. FetchSize 7, FetchDirection 10 and EscapeProcessing
   * 13, as the ExecOptions Builder writes them.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_ExecOptions_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_ExecOptions_descriptor, new String[] {
          "IncludeGeneratedKeys", "GeneratedColumnIndices", "GeneratedColumnNames", "Type",
          "Concurrency", "Holdability", "FetchSize", "MaxRows", "Poolable", "FetchDirection",
          "CursorName", "MaxFieldSize", "EscapeProcessing"
      });
  /**
   * Position 11 is read as BatchBindVariableProto, the list of bind variables repeated inside
   * BatchProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_BatchBindVariableProto_descriptor =
      getDescriptor().getMessageTypes().get(11);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_BatchBindVariableProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_BatchBindVariableProto_descriptor, new String[] {
          "BindVariable"
      });
  /**
   * Position 12 is read as BatchProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_BatchProto_descriptor =
      getDescriptor().getMessageTypes().get(12);
  /**
   * Statement is field 1 and BatchBindVariable field 2, the numbers appendAll and append use in
   * BatchProto's Builder.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_BatchProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_BatchProto_descriptor, new String[] {
          "Statement", "BatchBindVariable"
      });
  /**
   * Position 13 is read as ParameterMetadata.
   */
  static final Descriptors.Descriptor internal_static_speckle_ParameterMetadata_descriptor =
      getDescriptor().getMessageTypes().get(13);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_ParameterMetadata_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_ParameterMetadata_descriptor, new String[] {
          "Name"
      });
  /**
   * Position 14, the highest position read here, is read as RpcErrorProto.
   */
  static final Descriptors.Descriptor internal_static_speckle_RpcErrorProto_descriptor =
      getDescriptor().getMessageTypes().get(14);
  /**
   * ErrorCode and ErrorMessage are fields 1 and 2.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_RpcErrorProto_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_RpcErrorProto_descriptor, new String[] {
          "ErrorCode", "ErrorMessage"
      });

  /** The constant with the given wire number, or null; shared by the enums of these protocol files. */
  static <E extends ProtocolMessageEnum> E forNumber(E[] values, int number) {
    // Scans the constants in declaration order and returns the first whose getNumber equals the
    // number, so the cost grows with the constant count and the declaration order need not follow
    // the numbers. Example: TransactionIsolationLevel.valueOf(1) passes READ_COMMITTED (2) and
    // returns READ_UNCOMMITTED, while valueOf(3) matches nothing and reaches the null return.
    for (E value : values) {
      if (value.getNumber() == number) {
        return value;
      }
    }
    // Reached only when no constant matches; the valueOf methods hand this null on unchanged, so
    // enum getters such as getDirection or getFetchDirection return null for an unknown number.
    return null;
  }

  /** Maps the numbers of a repeated enum field to their constants. */
  static <E> List<E> enums(List<Integer> numbers, IntFunction<E> valueOf) {
    // Builds a new list on every call, sized to the input. Each number is mapped through valueOf,
    // so an unknown number puts null in the list instead of failing: ResultSetType numbers [1003,
    // 1005] give [FORWARD_ONLY, SCROLL_SENSITIVE], and [1003, 7] give [FORWARD_ONLY, null].
    List<E> values = new ArrayList<E>(numbers.size());
    // The loop unboxes each Integer into an int, so a null element in numbers throws
    // NullPointerException here.
    for (int number : numbers) {
      values.add(valueOf.apply(number));
    }
    // The mapped list is handed out read-only; add or set on it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(values);
  }

  /**
   * Marker extending MessageOrBuilder, implemented both by BindVariableProto and by its Builder;
   * each message below has one of these.
   */
  public interface BindVariableProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.BindVariableProto} */
  public static final class BindVariableProto extends GeneratedMessage implements BindVariableProtoOrBuilder {
    /**
     * Used only to make DEFAULT_INSTANCE, which is built without a builder.
     */
    private BindVariableProto() {}
    /**
     * Called from Builder.buildPartial; the builder goes to the superclass constructor, which
     * makes the message from it.
     */
    private BindVariableProto(Builder builder) { super(builder); }
    /**
     * DEFAULT_INSTANCE must stay above PARSER: static fields initialize in text order, and
     * newParser receives the instance as it is at that moment.
     */
    private static final BindVariableProto DEFAULT_INSTANCE = new BindVariableProto();
    /**
     * One shared parser built from the default instance; getParserForType returns this same
     * object.
     */
    public static final Parser<BindVariableProto> PARSER = newParser(DEFAULT_INSTANCE);
    /**
     * The same single instance is returned by getDefaultInstance and by getDefaultInstanceForType
     * on both the message and its Builder.
     */
    public static BindVariableProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_BindVariableProto_descriptor;
    }
    /**
     * The runtime reaches this message's fields through the table Client built from the
     * BindVariableProto descriptor and its five field names.
     */
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_BindVariableProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The parent builder is passed to the superclass constructor rather than kept here.
     */
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    /**
     * Starts from an empty builder and merges this message into it, so the builder begins with
     * this message's field values.
     */
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public BindVariableProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<BindVariableProto> getParserForType() { return PARSER; }
    /**
     * Fields are read by number; get returns an Object, so each getter casts it to the field's
     * type, here ByteString for field 1.
     */
    public ByteString getValue() { return (ByteString) get(1); }
    /**
     * hasValue tells an unset field 1 from a set one; Type and Position have no such check.
     */
    public boolean hasValue() { return has(1); }
    /**
     * The Integer cast is unboxed to int, so a value that is null or not an Integer throws.
     */
    public int getType() { return (Integer) get(2); }
    public int getPosition() { return (Integer) get(3); }
    public String getName() { return (String) get(4); }
    public boolean hasName() { return has(4); }
    /**
     * Field 5 is read as a number and mapped through Direction.valueOf: 1 gives IN, 3 gives INOUT,
     * and 0 or 4 give null.
     */
    public BindVariableProto.Direction getDirection() {
      return BindVariableProto.Direction.valueOf((Integer) get(5));
    }
    /** Protobuf enum {@code speckle.BindVariableProto.Direction} */
    public enum Direction implements ProtocolMessageEnum {
      /**
       * IN, OUT and INOUT hold wire numbers 1, 2 and 3; getNumber returns these, not ordinal(),
       * which is 0 for IN.
       */
      IN(1),
      OUT(2),
      INOUT(3);
      /**
       * values() returns a new array on every call, so the constants are copied once into this
       * field and forNumber scans that array on each lookup. The field initializes after the
       * constants, which Java always creates first.
       */
      private static final Direction[] VALUES = values();
      private final int value;
      private Direction(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      /** Returns null for a number with no constant. */
      public static Direction valueOf(int value) { return forNumber(VALUES, value); }
    }

    /**
     * Collects field values by number and makes a BindVariableProto in buildPartial; it implements
     * the same marker interface as the message.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements BindVariableProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      /**
       * Returns the same accessor table as the message, so builder and message agree on field
       * numbers.
       */
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_BindVariableProto_fieldAccessorTable;
      }
      @Override public BindVariableProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      /**
       * Narrows the superclass's build result to BindVariableProto by cast.
       */
      @Override public BindVariableProto build() { return (BindVariableProto) super.build(); }
      @Override public BindVariableProto buildPartial() {
        // Hands this builder to the message's private constructor, then calls the superclass hook
        // onBuilt before returning the new message.
        BindVariableProto result = new BindVariableProto(this);
        onBuilt();
        return result;
      }
      /**
       * Each setter stores one value under its field number with put and returns this builder, so
       * calls chain, e.g. newBuilder().setPosition(1).setValue(bytes).build().
       */
      public Builder setValue(ByteString value) { return put(1, value); }
      public Builder setType(int value) { return put(2, value); }
      public Builder setPosition(int value) { return put(3, value); }
      public Builder setName(String value) { return put(4, value); }
      public Builder setDirection(BindVariableProto.Direction value) { return put(5, value); }
    }
  }

  /**
   * Marker shared by ResultProto and its Builder.
   */
  public interface ResultProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.ResultProto} */
  public static final class ResultProto extends GeneratedMessage implements ResultProtoOrBuilder {
    private ResultProto() {}
    private ResultProto(Builder builder) { super(builder); }
    /**
     * Shared empty ResultProto; getDefaultInstance and getDefaultInstanceForType both return it.
     */
    private static final ResultProto DEFAULT_INSTANCE = new ResultProto();
    public static final Parser<ResultProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static ResultProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_ResultProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_ResultProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public ResultProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<ResultProto> getParserForType() { return PARSER; }
    /**
     * Passes field 1 together with RowSetProto's default instance to getMessage, which types the
     * result as RowSetProto; hasRows below reports whether field 1 is set.
     */
    public RowSetProto getRows() { return getMessage(1, RowSetProto.getDefaultInstance()); }
    public boolean hasRows() { return has(1); }
    /**
     * Field 2 is stored as a Long and unboxed to long, so counts above Integer.MAX_VALUE fit.
     */
    public long getRowsUpdated() { return (Long) get(2); }
    /**
     * Repeated bytes field 3 is read with getList, without a default instance, because its
     * elements are ByteString values and not messages.
     */
    public List<ByteString> getGeneratedKeysList() { return getList(3); }
    /**
     * Warnings are field 4, repeated SqlException messages; the single error is field 5 below.
     */
    public List<SqlException> getWarningsList() {
      return getMessageList(4, SqlException.getDefaultInstance());
    }
    /**
     * Typed by SqlException's default instance; hasSqlException reports whether field 5 is set at
     * all.
     */
    public SqlException getSqlException() {
      return getMessage(5, SqlException.getDefaultInstance());
    }
    public boolean hasSqlException() { return has(5); }
    /**
     * Statement id is a long in field 6; OpProto keeps a statement id in its own field 8.
     */
    public long getStatementId() { return (Long) get(6); }
    /**
     * MoreRows and MoreResults, fields 7 and 8, are read as Boolean and unboxed.
     */
    public boolean getMoreRows() { return (Boolean) get(7); }
    public boolean getMoreResults() { return (Boolean) get(8); }
    /**
     * Field 9 holds repeated BindVariableProto messages, typed by that message's default instance.
     */
    public List<BindVariableProto> getOutputVariableList() {
      return getMessageList(9, BindVariableProto.getDefaultInstance());
    }
    /**
     * Fetches the whole output-variable list on each call only to return its size.
     */
    public int getOutputVariableCount() { return getOutputVariableList().size(); }
    /**
     * Field 10 is a repeated list of Long values.
     */
    public List<Long> getBatchRowsUpdatedList() { return getList(10); }

    /**
     * Builder for ResultProto; it shares the ResultProto accessor table and default instance.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResultProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_ResultProto_fieldAccessorTable;
      }
      @Override public ResultProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public ResultProto build() { return (ResultProto) super.build(); }
      @Override public ResultProto buildPartial() {
        // Makes the ResultProto from this builder, then calls onBuilt before returning it.
        ResultProto result = new ResultProto(this);
        onBuilt();
        return result;
      }
      /**
       * Single fields are replaced with put; the repeated fields 3, 4, 9 and 10 take one more
       * element with each append call.
       */
      public Builder setRows(RowSetProto value) { return put(1, value); }
      public Builder setRowsUpdated(long value) { return put(2, value); }
      public Builder addGeneratedKeys(ByteString value) { return append(3, value); }
      public Builder addWarnings(SqlException value) { return append(4, value); }
      public Builder setSqlException(SqlException value) { return put(5, value); }
      public Builder setStatementId(long value) { return put(6, value); }
      public Builder setMoreRows(boolean value) { return put(7, value); }
      public Builder setMoreResults(boolean value) { return put(8, value); }
      public Builder addOutputVariable(BindVariableProto value) { return append(9, value); }
      public Builder addBatchRowsUpdated(long value) { return append(10, value); }
    }
  }

  /**
   * Marker shared by OpProto and its Builder.
   */
  public interface OpProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.OpProto} */
  public static final class OpProto extends GeneratedMessage implements OpProtoOrBuilder {
    private OpProto() {}
    private OpProto(Builder builder) { super(builder); }
    private static final OpProto DEFAULT_INSTANCE = new OpProto();
    /**
     * Parser shared by every OpProto, built from DEFAULT_INSTANCE declared just above it.
     */
    public static final Parser<OpProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static OpProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_OpProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_OpProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public OpProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<OpProto> getParserForType() { return PARSER; }
    /**
     * Field 1 is mapped through OpType.valueOf: 1 gives NATIVE_SQL, 10 gives PING and 21 gives
     * null.
     */
    public OpProto.OpType getType() { return OpProto.OpType.valueOf((Integer) get(1)); }
    /**
     * Catalog and Sql are string fields 2 and 3.
     */
    public String getCatalog() { return (String) get(2); }
    public String getSql() { return (String) get(3); }
    /**
     * Savepoint is the nested SavePoint message in field 4; hasSavepoint reports whether it is
     * set.
     */
    public SavePoint getSavepoint() { return getMessage(4, SavePoint.getDefaultInstance()); }
    public boolean hasSavepoint() { return has(4); }
    /**
     * AutoCommit and ReadOnly are boolean fields 5 and 6.
     */
    public boolean getAutoCommit() { return (Boolean) get(5); }
    public boolean getReadOnly() { return (Boolean) get(6); }
    /**
     * Field 7 is mapped through TransactionIsolationLevel.valueOf, so 8 gives SERIALIZABLE and 3
     * gives null.
     */
    public TransactionIsolationLevel getTransactionIsolationLevel() {
      return TransactionIsolationLevel.valueOf((Integer) get(7));
    }
    /**
     * Field 8, unboxed from Long.
     */
    public long getStatementId() { return (Long) get(8); }
    /** Protobuf enum {@code speckle.OpProto.OpType} */
    public enum OpType implements ProtocolMessageEnum {
      /**
       * Numbers run from 1 to 20 without a gap, so valueOf finds a constant for every number in
       * that range and returns null for 0 or anything above 20.
       */
      NATIVE_SQL(1),
      ROLLBACK(2),
      SET_SAVEPOINT(3),
      SET_AUTO_COMMIT(4),
      SET_READ_ONLY(5),
      SET_TRANSACTION_ISOLATION_LEVEL(6),
      COMMIT(7),
      SET_CATALOG(8),
      CLOSE_STATEMENT(9),
      PING(10),
      NEXT_RESULT(11),
      RETRY(12),
      VALUE_ENUM_UNKNOWN_VALUE13(13),
      VALUE_ENUM_UNKNOWN_VALUE14(14),
      VALUE_ENUM_UNKNOWN_VALUE15(15),
      VALUE_ENUM_UNKNOWN_VALUE16(16),
      VALUE_ENUM_UNKNOWN_VALUE17(17),
      VALUE_ENUM_UNKNOWN_VALUE18(18),
      VALUE_ENUM_UNKNOWN_VALUE19(19),
      VALUE_ENUM_UNKNOWN_VALUE20(20);
      /**
       * Cached so that each valueOf call scans the same array instead of a new copy from values().
       */
      private static final OpType[] VALUES = values();
      private final int value;
      private OpType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      /** Returns null for a number with no constant. */
      public static OpType valueOf(int value) { return forNumber(VALUES, value); }
    }

    /**
     * Builder for OpProto, sharing its accessor table and default instance.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements OpProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_OpProto_fieldAccessorTable;
      }
      @Override public OpProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public OpProto build() { return (OpProto) super.build(); }
      @Override public OpProto buildPartial() {
        OpProto result = new OpProto(this);
        onBuilt();
        return result;
      }
      /**
       * Stores the OpType constant under field 1.
       */
      public Builder setType(OpProto.OpType value) { return put(1, value); }
      public Builder setCatalog(String value) { return put(2, value); }
      public Builder setSql(String value) { return put(3, value); }
      public Builder setSavepoint(SavePoint value) { return put(4, value); }
      public Builder setAutoCommit(boolean value) { return put(5, value); }
      public Builder setReadOnly(boolean value) { return put(6, value); }
      /**
       * Stores the isolation constant under field 7, the number getTransactionIsolationLevel
       * reads.
       */
      public Builder setTransactionIsolationLevel(TransactionIsolationLevel value) {
        return put(7, value);
      }
      public Builder setStatementId(long value) { return put(8, value); }
    }
  }

  /**
   * Marker shared by SavePoint and its Builder.
   */
  public interface SavePointOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.SavePoint} */
  public static final class SavePoint extends GeneratedMessage implements SavePointOrBuilder {
    /**
     * Private constructors: the no-argument one backs DEFAULT_INSTANCE, the builder one backs
     * buildPartial.
     */
    private SavePoint() {}
    private SavePoint(Builder builder) { super(builder); }
    private static final SavePoint DEFAULT_INSTANCE = new SavePoint();
    public static final Parser<SavePoint> PARSER = newParser(DEFAULT_INSTANCE);
    public static SavePoint getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_SavePoint_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_SavePoint_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public SavePoint getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<SavePoint> getParserForType() { return PARSER; }
    /**
     * Id is field 1, a long; hasId tells an unset id from a set one, including a set id of 0.
     */
    public long getId() { return (Long) get(1); }
    public boolean hasId() { return has(1); }
    /**
     * Name is field 2, a string, with no has-check here.
     */
    public String getName() { return (String) get(2); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements SavePointOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_SavePoint_fieldAccessorTable;
      }
      @Override public SavePoint getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public SavePoint build() { return (SavePoint) super.build(); }
      @Override public SavePoint buildPartial() {
        SavePoint result = new SavePoint(this);
        onBuilt();
        return result;
      }
      /**
       * The Builder writes Id and Name under the same numbers 1 and 2 that the getters read.
       */
      public Builder setId(long value) { return put(1, value); }
      public Builder setName(String value) { return put(2, value); }
    }
  }

  /**
   * Marker shared by SqlException and its Builder.
   */
  public interface SqlExceptionOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.SqlException} */
  public static final class SqlException extends GeneratedMessage implements SqlExceptionOrBuilder {
    /**
     * SqlException extends GeneratedMessage, not Throwable, so it is data inside ResultProto and
     * cannot be thrown.
     */
    private SqlException() {}
    private SqlException(Builder builder) { super(builder); }
    private static final SqlException DEFAULT_INSTANCE = new SqlException();
    public static final Parser<SqlException> PARSER = newParser(DEFAULT_INSTANCE);
    public static SqlException getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_SqlException_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_SqlException_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public SqlException getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<SqlException> getParserForType() { return PARSER; }
    /**
     * Reads string field 1; this getMessage is a field accessor, unrelated to
     * Throwable.getMessage.
     */
    public String getMessage() { return (String) get(1); }
    /**
     * Code is field 2 and ApplicationErrorCode field 4, both int.
     */
    public int getCode() { return (Integer) get(2); }
    public String getSqlState() { return (String) get(3); }
    /**
     * hasSqlState tells an unset SqlState, field 3, from a set one.
     */
    public boolean hasSqlState() { return has(3); }
    public int getApplicationErrorCode() { return (Integer) get(4); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements SqlExceptionOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_SqlException_fieldAccessorTable;
      }
      @Override public SqlException getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public SqlException build() { return (SqlException) super.build(); }
      @Override public SqlException buildPartial() {
        SqlException result = new SqlException(this);
        onBuilt();
        return result;
      }
      /**
       * The four setters write fields 1 to 4 in the same order as the getters.
       */
      public Builder setMessage(String value) { return put(1, value); }
      public Builder setCode(int value) { return put(2, value); }
      public Builder setSqlState(String value) { return put(3, value); }
      public Builder setApplicationErrorCode(int value) { return put(4, value); }
    }
  }

  /**
   * Marker shared by TupleProto and its Builder.
   */
  public interface TupleProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.TupleProto} */
  public static final class TupleProto extends GeneratedMessage implements TupleProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private TupleProto() {}
    private TupleProto(Builder builder) { super(builder); }
    private static final TupleProto DEFAULT_INSTANCE = new TupleProto();
    public static final Parser<TupleProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static TupleProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_TupleProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_TupleProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public TupleProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<TupleProto> getParserForType() { return PARSER; }
    /**
     * Values is repeated bytes field 1, one ByteString per element.
     */
    public List<ByteString> getValuesList() { return getList(1); }
    /**
     * Fetches the list and indexes it; an index outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public ByteString getValues(int index) { return getValuesList().get(index); }
    /**
     * Nulls is repeated int field 2, returned as boxed Integer values.
     */
    public List<Integer> getNullsList() { return getList(2); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements TupleProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_TupleProto_fieldAccessorTable;
      }
      @Override public TupleProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public TupleProto build() { return (TupleProto) super.build(); }
      @Override public TupleProto buildPartial() {
        TupleProto result = new TupleProto(this);
        onBuilt();
        return result;
      }
      /**
       * Each call adds one ByteString to repeated field 1.
       */
      public Builder addValues(ByteString value) { return append(1, value); }
      /**
       * Each call adds one int to repeated field 2.
       */
      public Builder addNulls(int value) { return append(2, value); }
    }
  }

  /**
   * Marker shared by ColumnProto and its Builder.
   */
  public interface ColumnProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.ColumnProto} */
  public static final class ColumnProto extends GeneratedMessage implements ColumnProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private ColumnProto() {}
    private ColumnProto(Builder builder) { super(builder); }
    private static final ColumnProto DEFAULT_INSTANCE = new ColumnProto();
    public static final Parser<ColumnProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static ColumnProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_ColumnProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_ColumnProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public ColumnProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<ColumnProto> getParserForType() { return PARSER; }
    /**
     * Name and Label are string fields 1 and 2.
     */
    public String getName() { return (String) get(1); }
    public String getLabel() { return (String) get(2); }
    /**
     * Type is field 3, kept as a plain int rather than an enum.
     */
    public int getType() { return (Integer) get(3); }
    public String getTableName() { return (String) get(4); }
    public String getSchemaName() { return (String) get(5); }
    public String getCatalogName() { return (String) get(6); }
    /**
     * Precision and Scale are int fields 7 and 8.
     */
    public int getPrecision() { return (Integer) get(7); }
    public int getScale() { return (Integer) get(8); }
    /**
     * Fields 9 and 10 and 12 to 18 are booleans unboxed from Boolean; field 11, DisplaySize, is an
     * int.
     */
    public boolean getNullable() { return (Boolean) get(9); }
    public boolean getSearchable() { return (Boolean) get(10); }
    public int getDisplaySize() { return (Integer) get(11); }
    public boolean getAutoIncrement() { return (Boolean) get(12); }
    public boolean getCaseSensitive() { return (Boolean) get(13); }
    public boolean getCurrency() { return (Boolean) get(14); }
    public boolean getDefinitelyWritable() { return (Boolean) get(15); }
    public boolean getReadOnly() { return (Boolean) get(16); }
    public boolean getSigned() { return (Boolean) get(17); }
    public boolean getWritable() { return (Boolean) get(18); }
    /**
     * ColumnTypeName, field 19, is the last name in the ColumnProto accessor table.
     */
    public String getColumnTypeName() { return (String) get(19); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements ColumnProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_ColumnProto_fieldAccessorTable;
      }
      @Override public ColumnProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public ColumnProto build() { return (ColumnProto) super.build(); }
      @Override public ColumnProto buildPartial() {
        ColumnProto result = new ColumnProto(this);
        onBuilt();
        return result;
      }
      /**
       * The Builder writes Name, Label and Type, fields 1 to 3.
       */
      public Builder setName(String value) { return put(1, value); }
      public Builder setLabel(String value) { return put(2, value); }
      public Builder setType(int value) { return put(3, value); }
    }
  }

  /**
   * Marker shared by RowSetProto and its Builder.
   */
  public interface RowSetProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.RowSetProto} */
  public static final class RowSetProto extends GeneratedMessage implements RowSetProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private RowSetProto() {}
    private RowSetProto(Builder builder) { super(builder); }
    private static final RowSetProto DEFAULT_INSTANCE = new RowSetProto();
    public static final Parser<RowSetProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static RowSetProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_RowSetProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_RowSetProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public RowSetProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<RowSetProto> getParserForType() { return PARSER; }
    /**
     * Columns is field 1, repeated ColumnProto messages typed by ColumnProto's default instance.
     */
    public List<ColumnProto> getColumnsList() {
      return getMessageList(1, ColumnProto.getDefaultInstance());
    }
    /**
     * Calls getColumnsList and indexes it; an out-of-range index throws IndexOutOfBoundsException.
     */
    public ColumnProto getColumns(int index) { return getColumnsList().get(index); }
    /**
     * Tuples is field 2, repeated TupleProto messages typed by TupleProto's default instance.
     */
    public List<TupleProto> getTuplesList() {
      return getMessageList(2, TupleProto.getDefaultInstance());
    }
    public TupleProto getTuples(int index) { return getTuplesList().get(index); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements RowSetProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_RowSetProto_fieldAccessorTable;
      }
      @Override public RowSetProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public RowSetProto build() { return (RowSetProto) super.build(); }
      @Override public RowSetProto buildPartial() {
        RowSetProto result = new RowSetProto(this);
        onBuilt();
        return result;
      }
      /**
       * addColumns and addTuples each add one message, to field 1 and field 2.
       */
      public Builder addColumns(ColumnProto value) { return append(1, value); }
      public Builder addTuples(TupleProto value) { return append(2, value); }
    }
  }

  /**
   * Marker shared by JdbcDatabaseMetaDataProto and its Builder.
   */
  public interface JdbcDatabaseMetaDataProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.JdbcDatabaseMetaDataProto} */
  public static final class JdbcDatabaseMetaDataProto extends GeneratedMessage implements JdbcDatabaseMetaDataProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private JdbcDatabaseMetaDataProto() {}
    private JdbcDatabaseMetaDataProto(Builder builder) { super(builder); }
    private static final JdbcDatabaseMetaDataProto DEFAULT_INSTANCE = new JdbcDatabaseMetaDataProto();
    public static final Parser<JdbcDatabaseMetaDataProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static JdbcDatabaseMetaDataProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_JdbcDatabaseMetaDataProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_JdbcDatabaseMetaDataProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public JdbcDatabaseMetaDataProto getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    @Override public Parser<JdbcDatabaseMetaDataProto> getParserForType() { return PARSER; }
    /**
     * Fields 1 to 6 are booleans; each getter unboxes the Boolean that get returns for its number.
     */
    public boolean getAllProceduresAreCallable() { return (Boolean) get(1); }
    public boolean getAllTablesAreSelectable() { return (Boolean) get(2); }
    public boolean getAutoCommitFailureClosesAllResultSets() { return (Boolean) get(3); }
    public boolean getDataDefinitionCausesTransactionCommit() { return (Boolean) get(4); }
    public boolean getDataDefinitionIgnoredInTransactions() { return (Boolean) get(5); }
    public boolean getDoesMaxRowSizeIncludeBlobs() { return (Boolean) get(6); }
    /**
     * CatalogSeparator and CatalogTerm are string fields 7 and 8.
     */
    public String getCatalogSeparator() { return (String) get(7); }
    public String getCatalogTerm() { return (String) get(8); }
    /**
     * The database major and minor versions are int fields 9 and 10.
     */
    public int getDatabaseMajorVersion() { return (Integer) get(9); }
    public int getDatabaseMinorVersion() { return (Integer) get(10); }
    public String getDatabaseProductName() { return (String) get(11); }
    public String getDatabaseProductVersion() { return (String) get(12); }
    /**
     * Field 13 is mapped through TransactionIsolationLevel.valueOf: 2 gives READ_COMMITTED and 3
     * gives null.
     */
    public TransactionIsolationLevel getDefaultTransactionIsolation() {
      return TransactionIsolationLevel.valueOf((Integer) get(13));
    }
    public String getExtraNameCharacters() { return (String) get(14); }
    public String getIdentifierQuoteString() { return (String) get(15); }
    public int getJdbcMajorVersion() { return (Integer) get(16); }
    public int getJdbcMinorVersion() { return (Integer) get(17); }
    /**
     * Fields 18 to 37 are int values, MaxBinaryLiteralLength through MaxUserNameLength.
     */
    public int getMaxBinaryLiteralLength() { return (Integer) get(18); }
    public int getMaxCatalogNameLength() { return (Integer) get(19); }
    public int getMaxCharLiteralLength() { return (Integer) get(20); }
    public int getMaxColumnNameLength() { return (Integer) get(21); }
    public int getMaxColumnsInGroupBy() { return (Integer) get(22); }
    public int getMaxColumnsInIndex() { return (Integer) get(23); }
    public int getMaxColumnsInOrderBy() { return (Integer) get(24); }
    public int getMaxColumnsInSelect() { return (Integer) get(25); }
    public int getMaxColumnsInTable() { return (Integer) get(26); }
    public int getMaxConnections() { return (Integer) get(27); }
    public int getMaxCursorNameLength() { return (Integer) get(28); }
    public int getMaxIndexLength() { return (Integer) get(29); }
    public int getMaxProcedureNameLength() { return (Integer) get(30); }
    public int getMaxRowSize() { return (Integer) get(31); }
    public int getMaxSchemaNameLength() { return (Integer) get(32); }
    public int getMaxStatementLength() { return (Integer) get(33); }
    public int getMaxStatements() { return (Integer) get(34); }
    public int getMaxTableNameLength() { return (Integer) get(35); }
    public int getMaxTablesInSelect() { return (Integer) get(36); }
    public int getMaxUserNameLength() { return (Integer) get(37); }
    public String getNumericFunctions() { return (String) get(38); }
    public String getProcedureTerm() { return (String) get(39); }
    /**
     * Field 40 is mapped through ResultSetHoldability.valueOf: 1 gives HOLD_CURSORS_OVER_COMMIT
     * and 0 gives null.
     */
    public ResultSetHoldability getResultsetHoldability() {
      return ResultSetHoldability.valueOf((Integer) get(40));
    }
    /**
     * Field 41 is mapped through RowIdLifetime.valueOf: 0 gives ROWID_UNSUPPORTED, 4
     * ROWID_VALID_TRANSACTION and 5 null.
     */
    public JdbcDatabaseMetaDataProto.RowIdLifetime getRowidLifetime() {
      return JdbcDatabaseMetaDataProto.RowIdLifetime.valueOf((Integer) get(41));
    }
    public String getSqlKeywords() { return (String) get(42); }
    /**
     * Field 43 is mapped through SqlStateType.valueOf, which knows only 0, 1 and 2.
     */
    public JdbcDatabaseMetaDataProto.SqlStateType getSqlStateType() {
      return JdbcDatabaseMetaDataProto.SqlStateType.valueOf((Integer) get(43));
    }
    public String getSchemaTerm() { return (String) get(44); }
    public String getSearchStringEscape() { return (String) get(45); }
    public String getStringFunctions() { return (String) get(46); }
    public String getSystemFunctions() { return (String) get(47); }
    public String getTimeDateFunctions() { return (String) get(48); }
    public String getUserName() { return (String) get(49); }
    /**
     * Fields 50 to 127 are booleans, from CatalogAtStart to ReadOnly.
     */
    public boolean getCatalogAtStart() { return (Boolean) get(50); }
    public boolean getLocatorsUpdateCopy() { return (Boolean) get(51); }
    public boolean getNullPlusNonNullIsNull() { return (Boolean) get(52); }
    public boolean getNullsAreSortedAtEnd() { return (Boolean) get(53); }
    public boolean getNullsAreSortedAtStart() { return (Boolean) get(54); }
    public boolean getNullsAreSortedHigh() { return (Boolean) get(55); }
    public boolean getNullsAreSortedLow() { return (Boolean) get(56); }
    public boolean getStoresLowerCaseIdentifiers() { return (Boolean) get(57); }
    public boolean getStoresLowerCaseQuotedIdentifiers() { return (Boolean) get(58); }
    public boolean getStoresMixedCaseIdentifiers() { return (Boolean) get(59); }
    public boolean getStoresMixedCaseQuotedIdentifiers() { return (Boolean) get(60); }
    public boolean getStoresUpperCaseIdentifiers() { return (Boolean) get(61); }
    public boolean getStoresUpperCaseQuotedIdentifiers() { return (Boolean) get(62); }
    public boolean getSupportsAnsi92EntryLevelSql() { return (Boolean) get(63); }
    public boolean getSupportsAnsi92FullSql() { return (Boolean) get(64); }
    public boolean getSupportsAnsi92IntermediateSql() { return (Boolean) get(65); }
    public boolean getSupportsAlterTableWithAddColumn() { return (Boolean) get(66); }
    public boolean getSupportsAlterTableWithDropColumn() { return (Boolean) get(67); }
    public boolean getSupportsBatchUpdates() { return (Boolean) get(68); }
    public boolean getSupportsCatalogsInDataManipulation() { return (Boolean) get(69); }
    public boolean getSupportsCatalogsInIndexDefinitions() { return (Boolean) get(70); }
    public boolean getSupportsCatalogsInPrivilegeDefinitions() { return (Boolean) get(71); }
    public boolean getSupportsCatalogsInProcedureCalls() { return (Boolean) get(72); }
    public boolean getSupportsCatalogsInTableDefinitions() { return (Boolean) get(73); }
    public boolean getSupportsColumnAliasing() { return (Boolean) get(74); }
    public boolean getSupportsConvert() { return (Boolean) get(75); }
    public boolean getSupportsCoreSqlGrammar() { return (Boolean) get(76); }
    public boolean getSupportsCorrelatedSubqueries() { return (Boolean) get(77); }
    public boolean getSupportsDataDefinitionAndDataManipulationTransactions() {
      return (Boolean) get(78);
    }
    public boolean getSupportsDataManipulationTransactionsOnly() { return (Boolean) get(79); }
    public boolean getSupportsDifferentTableCorrelationNames() { return (Boolean) get(80); }
    public boolean getSupportsExpressionsInOrderBy() { return (Boolean) get(81); }
    public boolean getSupportsExtendedSqlGrammar() { return (Boolean) get(82); }
    public boolean getSupportsFullOuterJoins() { return (Boolean) get(83); }
    public boolean getSupportsGetGeneratedKeys() { return (Boolean) get(84); }
    public boolean getSupportsGroupBy() { return (Boolean) get(85); }
    public boolean getSupportsGroupByBeyondSelect() { return (Boolean) get(86); }
    public boolean getSupportsGroupByUnrelated() { return (Boolean) get(87); }
    public boolean getSupportsIntegrityEnhancementFacility() { return (Boolean) get(88); }
    public boolean getSupportsLikeEscapeClause() { return (Boolean) get(89); }
    public boolean getSupportsLimitedOuterJoins() { return (Boolean) get(90); }
    public boolean getSupportsMinimumSqlGrammar() { return (Boolean) get(91); }
    public boolean getSupportsMixedCaseIdentifiers() { return (Boolean) get(92); }
    public boolean getSupportsMixedCaseQuotedIdentifiers() { return (Boolean) get(93); }
    public boolean getSupportsMultipleOpenResults() { return (Boolean) get(94); }
    public boolean getSupportsMultipleResultSets() { return (Boolean) get(95); }
    public boolean getSupportsMultipleTransactions() { return (Boolean) get(96); }
    public boolean getSupportsNamedParameters() { return (Boolean) get(97); }
    public boolean getSupportsNonNullableColumns() { return (Boolean) get(98); }
    public boolean getSupportsOpenCursorsAcrossCommit() { return (Boolean) get(99); }
    public boolean getSupportsOpenCursorsAcrossRollback() { return (Boolean) get(100); }
    public boolean getSupportsOpenStatementsAcrossCommit() { return (Boolean) get(101); }
    public boolean getSupportsOpenStatementsAcrossRollback() { return (Boolean) get(102); }
    public boolean getSupportsOrderByUnrelated() { return (Boolean) get(103); }
    public boolean getSupportsOuterJoins() { return (Boolean) get(104); }
    public boolean getSupportsPositionedDelete() { return (Boolean) get(105); }
    public boolean getSupportsPositionedUpdate() { return (Boolean) get(106); }
    public boolean getSupportsSavepoints() { return (Boolean) get(107); }
    public boolean getSupportsSchemasInDataManipulation() { return (Boolean) get(108); }
    public boolean getSupportsSchemasInIndexDefinitions() { return (Boolean) get(109); }
    public boolean getSupportsSchemasInPrivilegeDefinitions() { return (Boolean) get(110); }
    public boolean getSupportsSchemasInProcedureCalls() { return (Boolean) get(111); }
    public boolean getSupportsSchemasInTableDefinitions() { return (Boolean) get(112); }
    public boolean getSupportsSelectForUpdate() { return (Boolean) get(113); }
    public boolean getSupportsStatementPooling() { return (Boolean) get(114); }
    public boolean getSupportsStoredFunctionsUsingCallSyntax() { return (Boolean) get(115); }
    public boolean getSupportsStoredProcedures() { return (Boolean) get(116); }
    public boolean getSupportsSubqueriesInComparisons() { return (Boolean) get(117); }
    public boolean getSupportsSubqueriesInExists() { return (Boolean) get(118); }
    public boolean getSupportsSubqueriesInIns() { return (Boolean) get(119); }
    public boolean getSupportsSubqueriesInQuantifieds() { return (Boolean) get(120); }
    public boolean getSupportsTableCorrelationNames() { return (Boolean) get(121); }
    public boolean getSupportsTransactions() { return (Boolean) get(122); }
    public boolean getSupportsUnion() { return (Boolean) get(123); }
    public boolean getSupportsUnionAll() { return (Boolean) get(124); }
    public boolean getUsesLocalFilePerTable() { return (Boolean) get(125); }
    public boolean getUsesLocalFiles() { return (Boolean) get(126); }
    /**
     * ReadOnly is field 127, the last boolean before the repeated fields that start at 128.
     */
    public boolean getReadOnly() { return (Boolean) get(127); }
    /**
     * TableTypes and Catalogs, fields 128 and 129, are repeated strings returned as getList gives
     * them.
     */
    public List<String> getTableTypesList() { return getList(128); }
    public List<String> getCatalogsList() { return getList(129); }
    /**
     * Schemas, field 130, are nested Schema messages typed by Schema's default instance.
     */
    public List<JdbcDatabaseMetaDataProto.Schema> getSchemasList() {
      return getMessageList(130, JdbcDatabaseMetaDataProto.Schema.getDefaultInstance());
    }
    /**
     * ResultSetType::valueOf binds to valueOf(int) because IntFunction takes an int; the
     * valueOf(String) every enum has does not fit. Each call maps field 131 afresh through enums,
     * so a stored number other than 1003, 1004 or 1005 appears in the list as null.
     */
    public List<ResultSetType> getDeletesAreDetectedList() {
      return enums(getList(131), ResultSetType::valueOf);
    }
    public List<ResultSetType> getInsertsAreDetectedList() {
      return enums(getList(132), ResultSetType::valueOf);
    }
    public List<ResultSetType> getUpdatesAreDetectedList() {
      return enums(getList(133), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOthersDeletesAreVisibleList() {
      return enums(getList(134), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOthersInsertsAreVisibleList() {
      return enums(getList(135), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOthersUpdatesAreVisibleList() {
      return enums(getList(136), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOwnDeletesAreVisibleList() {
      return enums(getList(137), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOwnInsertsAreVisibleList() {
      return enums(getList(138), ResultSetType::valueOf);
    }
    public List<ResultSetType> getOwnUpdatesAreVisibleList() {
      return enums(getList(139), ResultSetType::valueOf);
    }
    public List<ResultSetType> getSupportsResultSetConcurrencyUpdatableList() {
      return enums(getList(140), ResultSetType::valueOf);
    }
    public List<ResultSetType> getSupportsResultSetTypeList() {
      return enums(getList(141), ResultSetType::valueOf);
    }
    /**
     * Fields 131 to 141 all map through ResultSetType; 142 maps through ResultSetHoldability and
     * 143 through TransactionIsolationLevel.
     */
    public List<ResultSetHoldability> getSupportsResultSetHoldabilityList() {
      return enums(getList(142), ResultSetHoldability::valueOf);
    }
    /**
     * Field 143: stored numbers [0, 2, 8] become [TRANSACTION_NONE, READ_COMMITTED, SERIALIZABLE].
     */
    public List<TransactionIsolationLevel> getSupportsTransactionIsolationLevelList() {
      return enums(getList(143), TransactionIsolationLevel::valueOf);
    }
    /**
     * Field 144, the highest number in this message.
     */
    public boolean getGeneratedKeyAlwaysReturned() { return (Boolean) get(144); }
    /** Protobuf enum {@code speckle.JdbcDatabaseMetaDataProto.RowIdLifetime} */
    public enum RowIdLifetime implements ProtocolMessageEnum {
      /**
       * Numbers start at 0 here, unlike Direction and OpType, so valueOf(0) gives
       * ROWID_UNSUPPORTED rather than null.
       */
      ROWIDLIFETIME_ROWID_UNSUPPORTED(0),
      ROWIDLIFETIME_ROWID_VALID_FOREVER(1),
      ROWIDLIFETIME_ROWID_VALID_OTHER(2),
      ROWIDLIFETIME_ROWID_VALID_SESSION(3),
      ROWIDLIFETIME_ROWID_VALID_TRANSACTION(4);
      /**
       * Cached copy of the constants for forNumber, as in the other enums.
       */
      private static final RowIdLifetime[] VALUES = values();
      private final int value;
      private RowIdLifetime(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      /** Returns null for a number with no constant. */
      public static RowIdLifetime valueOf(int value) { return forNumber(VALUES, value); }
    }
    /** Protobuf enum {@code speckle.JdbcDatabaseMetaDataProto.SqlStateType} */
    public enum SqlStateType implements ProtocolMessageEnum {
      /**
       * Numbers 0, 1 and 2 for SQL, SQL99 and XOPEN; valueOf(3) gives null.
       */
      SQLSTATETYPE_SQL_STATE_SQL(0),
      SQLSTATETYPE_SQL_STATE_SQL99(1),
      SQLSTATETYPE_SQL_STATE_XOPEN(2);
      private static final SqlStateType[] VALUES = values();
      private final int value;
      private SqlStateType(int value) { this.value = value; }
      @Override public final int getNumber() { return value; }
      /** Returns null for a number with no constant. */
      public static SqlStateType valueOf(int value) { return forNumber(VALUES, value); }
    }
    /**
     * Marker shared by the nested Schema message and its Builder.
     */
    public interface SchemaOrBuilder extends MessageOrBuilder {}
    /**
     * Nested message used for JdbcDatabaseMetaDataProto's repeated field 130; its descriptor and
     * accessor table are Client's nested-type fields, not a file-level position.
     */
    public static final class Schema extends GeneratedMessage implements SchemaOrBuilder {
      private Schema() {}
      private Schema(Builder builder) { super(builder); }
      /**
       * DEFAULT_INSTANCE stays above PARSER here too, for the same text-order initialization.
       */
      private static final Schema DEFAULT_INSTANCE = new Schema();
      public static final Parser<Schema> PARSER = newParser(DEFAULT_INSTANCE);
      public static Schema getDefaultInstance() { return DEFAULT_INSTANCE; }
      public static Descriptors.Descriptor getDescriptor() {
        return internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_descriptor;
      }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_fieldAccessorTable;
      }
      public static Builder newBuilder() { return new Builder(); }
      @Override public Builder newBuilderForType() { return newBuilder(); }
      @Override protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
      }
      @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
      @Override public Schema getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public Parser<Schema> getParserForType() { return PARSER; }
      /**
       * TableSchema is field 1 and TableCatalog field 2; only TableCatalog has a has-check.
       */
      public String getTableSchema() { return (String) get(1); }
      public String getTableCatalog() { return (String) get(2); }
      public boolean hasTableCatalog() { return has(2); }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements SchemaOrBuilder {
        private Builder() {}
        private Builder(BuilderParent parent) { super(parent); }
        @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
          return internal_static_speckle_JdbcDatabaseMetaDataProto_Schema_fieldAccessorTable;
        }
        @Override public Schema getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        @Override public Schema build() { return (Schema) super.build(); }
        @Override public Schema buildPartial() {
          Schema result = new Schema(this);
          onBuilt();
          return result;
        }
        /**
         * The Builder writes the two fields under the numbers the getters read.
         */
        public Builder setTableSchema(String value) { return put(1, value); }
        public Builder setTableCatalog(String value) { return put(2, value); }
      }
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements JdbcDatabaseMetaDataProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_JdbcDatabaseMetaDataProto_fieldAccessorTable;
      }
      @Override public JdbcDatabaseMetaDataProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }
      @Override public JdbcDatabaseMetaDataProto build() {
        return (JdbcDatabaseMetaDataProto) super.build();
      }
      /**
       * Makes the JdbcDatabaseMetaDataProto from this builder, then calls onBuilt before returning
       * it.
       */
      @Override public JdbcDatabaseMetaDataProto buildPartial() {
        JdbcDatabaseMetaDataProto result = new JdbcDatabaseMetaDataProto(this);
        onBuilt();
        return result;
      }
    }
  }

  /**
   * Marker shared by Property and its Builder.
   */
  public interface PropertyOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.Property} */
  public static final class Property extends GeneratedMessage implements PropertyOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private Property() {}
    private Property(Builder builder) { super(builder); }
    private static final Property DEFAULT_INSTANCE = new Property();
    public static final Parser<Property> PARSER = newParser(DEFAULT_INSTANCE);
    public static Property getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_Property_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_Property_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public Property getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<Property> getParserForType() { return PARSER; }
    /**
     * Key and Value are string fields 1 and 2.
     */
    public String getKey() { return (String) get(1); }
    public String getValue() { return (String) get(2); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements PropertyOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_Property_fieldAccessorTable;
      }
      @Override public Property getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public Property build() { return (Property) super.build(); }
      @Override public Property buildPartial() {
        Property result = new Property(this);
        onBuilt();
        return result;
      }
      /**
       * setKey and setValue write fields 1 and 2 and chain like the other setters.
       */
      public Builder setKey(String value) { return put(1, value); }
      public Builder setValue(String value) { return put(2, value); }
    }
  }

  /**
   * Marker shared by ExecOptions and its Builder.
   */
  public interface ExecOptionsOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.ExecOptions} */
  public static final class ExecOptions extends GeneratedMessage implements ExecOptionsOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private ExecOptions() {}
    private ExecOptions(Builder builder) { super(builder); }
    private static final ExecOptions DEFAULT_INSTANCE = new ExecOptions();
    public static final Parser<ExecOptions> PARSER = newParser(DEFAULT_INSTANCE);
    public static ExecOptions getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_ExecOptions_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_ExecOptions_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public ExecOptions getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<ExecOptions> getParserForType() { return PARSER; }
    /**
     * IncludeGeneratedKeys is boolean field 1.
     */
    public boolean getIncludeGeneratedKeys() { return (Boolean) get(1); }
    /**
     * GeneratedColumnIndices is repeated int field 2; the Count method beside it takes the size of
     * a newly fetched list.
     */
    public List<Integer> getGeneratedColumnIndicesList() { return getList(2); }
    public int getGeneratedColumnIndicesCount() { return getGeneratedColumnIndicesList().size(); }
    /**
     * GeneratedColumnNames is repeated string field 3, counted the same way.
     */
    public List<String> getGeneratedColumnNamesList() { return getList(3); }
    public int getGeneratedColumnNamesCount() { return getGeneratedColumnNamesList().size(); }
    /**
     * FetchSize and MaxRows are int fields 7 and 8.
     */
    public int getFetchSize() { return (Integer) get(7); }
    public int getMaxRows() { return (Integer) get(8); }
    /**
     * Field 10 is mapped through FetchDirection.valueOf: 1000 gives FETCH_FORWARD, 1002
     * FETCH_UNKNOWN and 0 null.
     */
    public FetchDirection getFetchDirection() { return FetchDirection.valueOf((Integer) get(10)); }
    /**
     * MaxFieldSize is int field 12.
     */
    public int getMaxFieldSize() { return (Integer) get(12); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements ExecOptionsOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_ExecOptions_fieldAccessorTable;
      }
      @Override public ExecOptions getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public ExecOptions build() { return (ExecOptions) super.build(); }
      @Override public ExecOptions buildPartial() {
        ExecOptions result = new ExecOptions(this);
        onBuilt();
        return result;
      }
      public Builder setIncludeGeneratedKeys(boolean value) { return put(1, value); }
      /**
       * Adds one index to repeated field 2 per call.
       */
      public Builder addGeneratedColumnIndices(int value) { return append(2, value); }
      /**
       * appendAll adds every element of the iterable to field 3 in one call, where append adds a
       * single element.
       */
      public Builder addAllGeneratedColumnNames(Iterable<? extends String> values) {
        return appendAll(3, values);
      }
      /**
       * Fields 4, 5 and 6 take ResultSetType, ResultSetConcurrency and ResultSetHoldability
       * constants.
       */
      public Builder setType(ResultSetType value) { return put(4, value); }
      public Builder setConcurrency(ResultSetConcurrency value) { return put(5, value); }
      public Builder setHoldability(ResultSetHoldability value) { return put(6, value); }
      public Builder setFetchSize(int value) { return put(7, value); }
      public Builder setMaxRows(int value) { return put(8, value); }
      /**
       * Poolable, field 9, and CursorName, field 11, sit between the numbered options.
       */
      public Builder setPoolable(boolean value) { return put(9, value); }
      public Builder setFetchDirection(FetchDirection value) { return put(10, value); }
      public Builder setCursorName(String value) { return put(11, value); }
      public Builder setMaxFieldSize(int value) { return put(12, value); }
      /**
       * EscapeProcessing is field 13, the highest in ExecOptions.
       */
      public Builder setEscapeProcessing(boolean value) { return put(13, value); }
    }
  }

  /**
   * Marker shared by BatchBindVariableProto and its Builder.
   */
  public interface BatchBindVariableProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.BatchBindVariableProto} */
  public static final class BatchBindVariableProto extends GeneratedMessage implements BatchBindVariableProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private BatchBindVariableProto() {}
    private BatchBindVariableProto(Builder builder) { super(builder); }
    private static final BatchBindVariableProto DEFAULT_INSTANCE = new BatchBindVariableProto();
    public static final Parser<BatchBindVariableProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static BatchBindVariableProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_BatchBindVariableProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_BatchBindVariableProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public BatchBindVariableProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<BatchBindVariableProto> getParserForType() { return PARSER; }
    /**
     * Field 1 holds repeated BindVariableProto messages, typed by that message's default instance.
     */
    public List<BindVariableProto> getBindVariableList() {
      return getMessageList(1, BindVariableProto.getDefaultInstance());
    }
    /**
     * Fetches the list and indexes it; an out-of-range index throws IndexOutOfBoundsException.
     */
    public BindVariableProto getBindVariable(int index) { return getBindVariableList().get(index); }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements BatchBindVariableProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_BatchBindVariableProto_fieldAccessorTable;
      }
      @Override public BatchBindVariableProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }
      @Override public BatchBindVariableProto build() {
        return (BatchBindVariableProto) super.build();
      }
      @Override public BatchBindVariableProto buildPartial() {
        BatchBindVariableProto result = new BatchBindVariableProto(this);
        onBuilt();
        return result;
      }
      /**
       * Each call adds one BindVariableProto to field 1.
       */
      public Builder addBindVariable(BindVariableProto value) { return append(1, value); }
    }
  }

  /**
   * Marker shared by BatchProto and its Builder.
   */
  public interface BatchProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.BatchProto} */
  public static final class BatchProto extends GeneratedMessage implements BatchProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private BatchProto() {}
    private BatchProto(Builder builder) { super(builder); }
    private static final BatchProto DEFAULT_INSTANCE = new BatchProto();
    public static final Parser<BatchProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static BatchProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_BatchProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_BatchProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public BatchProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public Parser<BatchProto> getParserForType() { return PARSER; }
    /**
     * Statement is repeated string field 1.
     */
    public List<String> getStatementList() { return getList(1); }
    /**
     * BatchBindVariable is field 2, repeated BatchBindVariableProto messages.
     */
    public List<BatchBindVariableProto> getBatchBindVariableList() {
      return getMessageList(2, BatchBindVariableProto.getDefaultInstance());
    }
    /**
     * Fetches the list and indexes it; an out-of-range index throws IndexOutOfBoundsException.
     */
    public BatchBindVariableProto getBatchBindVariable(int index) {
      return getBatchBindVariableList().get(index);
    }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements BatchProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_BatchProto_fieldAccessorTable;
      }
      @Override public BatchProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public BatchProto build() { return (BatchProto) super.build(); }
      @Override public BatchProto buildPartial() {
        BatchProto result = new BatchProto(this);
        onBuilt();
        return result;
      }
      /**
       * Adds every given statement to field 1 in one call.
       */
      public Builder addAllStatement(Iterable<? extends String> values) {
        return appendAll(1, values);
      }
      /**
       * Calls build on the given builder at once and appends the resulting message to field 2;
       * append receives only that message, not the builder.
       */
      public Builder addBatchBindVariable(BatchBindVariableProto.Builder builderForValue) {
        return append(2, builderForValue.build());
      }
    }
  }

  /**
   * Marker shared by ParameterMetadata and its Builder.
   */
  public interface ParameterMetadataOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.ParameterMetadata} */
  public static final class ParameterMetadata extends GeneratedMessage implements ParameterMetadataOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private ParameterMetadata() {}
    private ParameterMetadata(Builder builder) { super(builder); }
    private static final ParameterMetadata DEFAULT_INSTANCE = new ParameterMetadata();
    public static final Parser<ParameterMetadata> PARSER = newParser(DEFAULT_INSTANCE);
    public static ParameterMetadata getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_ParameterMetadata_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_ParameterMetadata_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public ParameterMetadata getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * ParameterMetadata has no field getters; its one field is named only in Client's accessor
     * table.
     */
    @Override public Parser<ParameterMetadata> getParserForType() { return PARSER; }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements ParameterMetadataOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_ParameterMetadata_fieldAccessorTable;
      }
      @Override public ParameterMetadata getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public ParameterMetadata build() { return (ParameterMetadata) super.build(); }
      @Override public ParameterMetadata buildPartial() {
        ParameterMetadata result = new ParameterMetadata(this);
        onBuilt();
        return result;
      }
    }
  }

  /**
   * Marker shared by RpcErrorProto and its Builder.
   */
  public interface RpcErrorProtoOrBuilder extends MessageOrBuilder {}
  /** Protobuf type {@code speckle.RpcErrorProto} */
  public static final class RpcErrorProto extends GeneratedMessage implements RpcErrorProtoOrBuilder {
    /**
     * Private constructors: one for DEFAULT_INSTANCE, one for buildPartial.
     */
    private RpcErrorProto() {}
    private RpcErrorProto(Builder builder) { super(builder); }
    private static final RpcErrorProto DEFAULT_INSTANCE = new RpcErrorProto();
    public static final Parser<RpcErrorProto> PARSER = newParser(DEFAULT_INSTANCE);
    public static RpcErrorProto getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static Descriptors.Descriptor getDescriptor() {
      return internal_static_speckle_RpcErrorProto_descriptor;
    }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return internal_static_speckle_RpcErrorProto_fieldAccessorTable;
    }
    public static Builder newBuilder() { return new Builder(); }
    @Override public Builder newBuilderForType() { return newBuilder(); }
    @Override protected Builder newBuilderForType(BuilderParent parent) {
      return new Builder(parent);
    }
    @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
    @Override public RpcErrorProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * RpcErrorProto has no field getters; ErrorCode and ErrorMessage are named only in Client's
     * accessor table.
     */
    @Override public Parser<RpcErrorProto> getParserForType() { return PARSER; }

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements RpcErrorProtoOrBuilder {
      private Builder() {}
      private Builder(BuilderParent parent) { super(parent); }
      @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
        return internal_static_speckle_RpcErrorProto_fieldAccessorTable;
      }
      @Override public RpcErrorProto getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
      @Override public RpcErrorProto build() { return (RpcErrorProto) super.build(); }
      @Override public RpcErrorProto buildPartial() {
        RpcErrorProto result = new RpcErrorProto(this);
        onBuilt();
        return result;
      }
    }
  }

  /** Protobuf enum {@code speckle.TransactionIsolationLevel} */
  public enum TransactionIsolationLevel implements ProtocolMessageEnum {
    /**
     * The numbers are those of java.sql.Connection's TRANSACTION constants, e.g.
     * TRANSACTION_SERIALIZABLE is 8. They are declared out of numeric order, READ_COMMITTED (2)
     * before READ_UNCOMMITTED (1), so ordinal() differs from the number, and forNumber's full scan
     * is what lets valueOf(1) still find READ_UNCOMMITTED.
     */
    TRANSACTIONISOLATIONLEVEL_TRANSACTION_NONE(0),
    TRANSACTIONISOLATIONLEVEL_TRANSACTION_READ_COMMITTED(2),
    TRANSACTIONISOLATIONLEVEL_TRANSACTION_READ_UNCOMMITTED(1),
    TRANSACTIONISOLATIONLEVEL_TRANSACTION_REPEATABLE_READ(4),
    TRANSACTIONISOLATIONLEVEL_TRANSACTION_SERIALIZABLE(8);
    /**
     * Cached copy of the five constants for forNumber.
     */
    private static final TransactionIsolationLevel[] VALUES = values();
    private final int value;
    private TransactionIsolationLevel(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static TransactionIsolationLevel valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.ResultSetType} */
  public enum ResultSetType implements ProtocolMessageEnum {
    /**
     * 1003 to 1005 equal java.sql.ResultSet's TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE and
     * TYPE_SCROLL_SENSITIVE, so valueOf(1004) gives SCROLL_INSENSITIVE and valueOf(1006) gives
     * null.
     */
    RESULTSETTYPE_TYPE_FORWARD_ONLY(1003),
    RESULTSETTYPE_TYPE_SCROLL_INSENSITIVE(1004),
    RESULTSETTYPE_TYPE_SCROLL_SENSITIVE(1005);
    private static final ResultSetType[] VALUES = values();
    private final int value;
    private ResultSetType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static ResultSetType valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.ResultSetConcurrency} */
  public enum ResultSetConcurrency implements ProtocolMessageEnum {
    /**
     * 1007 and 1008 equal ResultSet.CONCUR_READ_ONLY and CONCUR_UPDATABLE; valueOf(1006) gives
     * null.
     */
    RESULTSETCONCURRENCY_CONCUR_READ_ONLY(1007),
    RESULTSETCONCURRENCY_CONCUR_UPDATABLE(1008);
    private static final ResultSetConcurrency[] VALUES = values();
    private final int value;
    private ResultSetConcurrency(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static ResultSetConcurrency valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.ResultSetHoldability} */
  public enum ResultSetHoldability implements ProtocolMessageEnum {
    /**
     * 1 and 2 equal ResultSet.HOLD_CURSORS_OVER_COMMIT and CLOSE_CURSORS_AT_COMMIT; valueOf(0)
     * gives null.
     */
    RESULTSETHOLDABILITY_HOLD_CURSORS_OVER_COMMIT(1),
    RESULTSETHOLDABILITY_CLOSE_CURSORS_AT_COMMIT(2);
    private static final ResultSetHoldability[] VALUES = values();
    private final int value;
    private ResultSetHoldability(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static ResultSetHoldability valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.FetchDirection} */
  public enum FetchDirection implements ProtocolMessageEnum {
    /**
     * 1000 to 1002 equal ResultSet.FETCH_FORWARD, FETCH_REVERSE and FETCH_UNKNOWN.
     */
    FETCH_FORWARD(1000),
    FETCH_REVERSE(1001),
    FETCH_UNKNOWN(1002);
    private static final FetchDirection[] VALUES = values();
    private final int value;
    private FetchDirection(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static FetchDirection valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.MetadataType} */
  public enum MetadataType implements ProtocolMessageEnum {
    /**
     * Numbers run from 1 to 23 without a gap; valueOf(23) gives GET_PSEUDO_COLUMNS and valueOf(24)
     * gives null.
     */
    METADATATYPE_DATABASE_METADATA_BASIC(1),
    METADATATYPE_DATABASE_METADATA_GET_TABLES(2),
    METADATATYPE_DATABASE_METADATA_GET_PROCEDURES(3),
    METADATATYPE_DATABASE_METADATA_GET_PROCEDURE_COLUMNS(4),
    METADATATYPE_DATABASE_METADATA_GET_COLUMNS(5),
    METADATATYPE_DATABASE_METADATA_GET_COLUMN_PRIVILEGES(6),
    METADATATYPE_DATABASE_METADATA_GET_TABLE_PRIVILEGES(7),
    METADATATYPE_DATABASE_METADATA_GET_BEST_ROW_IDENTIFIER(8),
    METADATATYPE_DATABASE_METADATA_GET_VERSION_COLUMNS(9),
    METADATATYPE_DATABASE_METADATA_GET_PRIMARY_KEYS(10),
    METADATATYPE_DATABASE_METADATA_GET_IMPORTED_KEYS(11),
    METADATATYPE_DATABASE_METADATA_GET_EXPORTED_KEYS(12),
    METADATATYPE_DATABASE_METADATA_GET_CROSS_REFERENCE(13),
    METADATATYPE_DATABASE_METADATA_GET_INDEX_INFO(14),
    METADATATYPE_DATABASE_METADATA_GET_UDTS(15),
    METADATATYPE_DATABASE_METADATA_GET_SUPER_TYPES(16),
    METADATATYPE_DATABASE_METADATA_GET_SUPER_TABLES(17),
    METADATATYPE_DATABASE_METADATA_GET_ATTRIBUTES(18),
    METADATATYPE_DATABASE_METADATA_GET_FUNCTIONS(19),
    METADATATYPE_DATABASE_METADATA_GET_FUNCTION_COLUMNS(20),
    METADATATYPE_DATABASE_METADATA_GET_TYPE_INFO(21),
    METADATATYPE_DATABASE_METADATA_GET_SCHEMAS(22),
    METADATATYPE_DATABASE_METADATA_GET_PSEUDO_COLUMNS(23);
    /**
     * valueOf scans these 23 constants on each lookup.
     */
    private static final MetadataType[] VALUES = values();
    private final int value;
    private MetadataType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static MetadataType valueOf(int value) { return forNumber(VALUES, value); }
  }

  /** Protobuf enum {@code speckle.ClientType} */
  public enum ClientType implements ProtocolMessageEnum {
    /**
     * Numbers 1 to 11 in declaration order.
     */
    CLIENT_TYPE_JAVA_JDBC(1),
    CLIENT_TYPE_PYTHON_DBAPI(2),
    CLIENT_TYPE_UNKNOWN(3),
    CLIENT_TYPE_GO(4),
    CLIENT_TYPE_EXPERIMENTAL_1(5),
    CLIENT_TYPE_NATIVE(6),
    CLIENT_TYPE_UNKNOWN_LANGUAGE7(7),
    CLIENT_TYPE_UNKNOWN_LANGUAGE8(8),
    CLIENT_TYPE_UNKNOWN_LANGUAGE9(9),
    CLIENT_TYPE_UNKNOWN_LANGUAGE10(10),
    CLIENT_TYPE_UNKNOWN_LANGUAGE11(11);
    /**
     * Only getNumber links a constant to its number; this enum has no VALUES field or
     * valueOf(int), so forNumber is not used for ClientType.
     */
    private final int value;
    private ClientType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
  }
}
