/*
 * Answers JDBC metadata questions for one connection in two ways. Fixed properties and support
 * flags are read from a metadata message kept for the life of this object, and the catalog,
 * table-type and no-argument schema lists are turned into result sets built locally from that
 * message. The other catalog queries each make one metadata call through the connection: query
 * turns the method's arguments into positional IN bind variables and wraps the service's answer in
 * a ResultSet. The checks that take a JDBC constant test whether the message's list of enum values
 * holds an entry with that number.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;
import com.google.cloud.sql.jdbc.internal.BoundValue;
import com.google.cloud.sql.jdbc.internal.DataTypeConverters;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.JdbcType;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Wrapper;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.Client.MetadataType;

import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The database metadata. The basic properties come from the {@link
 * Client.JdbcDatabaseMetaDataProto} the service sent once per connection; each catalog query is a
 * metadata call to the service, its arguments sent as bind variables in order.
 */
public class DatabaseMetaData extends Wrapper implements java.sql.DatabaseMetaData {
  private static final String DRIVER_NAME = "SQL Service JDBC Driver";
  /**
   * Driver identity returned by getDriverName and the version getters; getDriverVersion joins the
   * two numbers as "1.0".
   */
  private static final int DRIVER_MAJOR_VERSION = 1;
  private static final int DRIVER_MINOR_VERSION = 0;

  /**
   * Properties sent by the service for this connection. The field is final and only read, so every
   * answer reflects the message as it was when this object was made.
   */
  private final Client.JdbcDatabaseMetaDataProto proto;

  /**
   * Used for the catalog calls, for getURL and as the object getConnection returns.
   */
  private final Connection connection;

  DatabaseMetaData(Client.JdbcDatabaseMetaDataProto proto, Connection connection, Url url) {
    this.proto = proto;
    this.connection = connection;
  }

  /**
   * Runs a catalog query on the service. Null arguments are sent without a value, arrays as one
   * string with the elements joined by ','.
   */
  private ResultSet query(MetadataType type, Object... arguments) throws SQLException {
    List<Client.BindVariableProto> variables = new ArrayList<Client.BindVariableProto>();
    for (int i = 0; i < arguments.length; i++) {
      // Arrays are flattened first, so a String[] of {"TABLE", "VIEW"} is sent as the single
      // string "TABLE,VIEW".
      Object argument = joined(arguments[i]);
      // A null argument has no value to infer a type from, so it is typed VARCHAR. Others take the
      // JDBC type of their runtime class; varargs boxing means an int scope arrives as an Integer
      // and a boolean flag as a Boolean.
      JdbcType jdbcType =
          argument == null ? JdbcType.JDBC_TYPE_VARCHAR : JdbcType.forValue(argument);
      // The value bytes come from the converter for the argument's runtime class; a null argument
      // stays null, so its variable carries no value.
      ByteString value = argument == null
          ? null : DataTypeConverters.getConverter(argument.getClass()).toByteString(argument);
      // Positions are 1-based and follow argument order, so getTables sends the catalog as 1 and
      // the joined types as 4. No names are sent.
      variables.add(new BoundValue(jdbcType, value, Client.BindVariableProto.Direction.IN)
          .toProto(i + 1, null));
    }
    // Uses default RPC options for every metadata call and passes null as the ResultSet's first
    // constructor argument.
    return new ResultSet(null,
        connection.getMetadata(SqlRpcOptions.defaultOptions(), type, variables).getResult());
  }

  /**
   * Turns a String[] or int[] into one comma-joined string and passes anything else through
   * unchanged, null and other array types included. Example: int[] {1, 2, 3} becomes "1,2,3".
   */
  private static Object joined(Object argument) {
    if (argument instanceof String[]) {
      return String.join(",", (String[]) argument);
    }
    if (argument instanceof int[]) {
      return Arrays.stream((int[]) argument).mapToObj(Integer::toString)
          .collect(Collectors.joining(","));
    }
    return argument;
  }

  /** A result of strings made here, one column per label; a null string is SQL NULL. */
  private static ResultSet strings(List<String> labels, List<List<String>> rows)
      throws SQLException {
    // Every cell is encoded with the String converter, producing one list of bytes per row.
    List<List<ByteString>> values = new ArrayList<List<ByteString>>();
    for (List<String> row : rows) {
      List<ByteString> rowValues = new ArrayList<ByteString>();
      for (String s : row) {
        rowValues.add(DataTypeConverters.getConverter(String.class).toByteString(s));
      }
      values.add(rowValues);
    }
    // All columns are declared VARCHAR, since only strings are put into these results.
    return ResultSet.of(null, Types.VARCHAR, labels, values);
  }

  /**
   * One-column form: each string becomes a one-cell row under the given label, so an empty list
   * gives a result with the column and no rows.
   */
  private static ResultSet strings(String label, List<String> values) throws SQLException {
    List<List<String>> rows = new ArrayList<List<String>>();
    for (String s : values) {
      rows.add(Collections.singletonList(s));
    }
    return strings(Collections.singletonList(label), rows);
  }

  /** Whether a list of protocol enum values holds the one numbered as the JDBC constant. */
  private static boolean has(List<? extends ProtocolMessageEnum> values, int number) {
    for (ProtocolMessageEnum value : values) {
      // Null entries are skipped. The first match returns true and an empty list gives false.
      // Example: supportsResultSetType(1003) is true only if some entry's getNumber() is 1003.
      if (value != null && value.getNumber() == number) {
        return true;
      }
    }
    return false;
  }

  @Override
  public ResultSet getCatalogs() throws SQLException {
    // Built from the catalog list in the stored message rather than by a service call, so it shows
    // the catalogs as sent when this object was made.
    return strings("TABLE_CAT", proto.getCatalogsList());
  }

  @Override
  public ResultSet getTableTypes() throws SQLException {
    return strings("TABLE_TYPE", proto.getTableTypesList());
  }

  @Override
  public ResultSet getSchemas() throws SQLException {
    // Two cells per row, schema then catalog. A schema without a catalog field gets SQL NULL in
    // TABLE_CATALOG rather than the message's default string.
    List<List<String>> rows = new ArrayList<List<String>>();
    for (Client.JdbcDatabaseMetaDataProto.Schema schema : proto.getSchemasList()) {
      rows.add(Arrays.asList(schema.getTableSchema(),
          schema.hasTableCatalog() ? schema.getTableCatalog() : null));
    }
    return strings(Arrays.asList("TABLE_SCHEM", "TABLE_CATALOG"), rows);
  }

  @Override
  public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
    // Unlike the no-argument form, this asks the service, sending the catalog and the pattern as
    // bind variables 1 and 2; either may be null and is then sent without a value.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_SCHEMAS, catalog, schemaPattern);
  }

  @Override
  public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern,
      String[] types) throws SQLException {
    // The types array is sent as one comma-joined string at position 4, or without a value when it
    // is null.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_TABLES,
        catalog, schemaPattern, tableNamePattern, types);
  }

  @Override
  public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern,
      String columnNamePattern) throws SQLException {
    // Four strings go as positions 1 to 4 in parameter order; null patterns are sent without a
    // value.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_COLUMNS,
        catalog, schemaPattern, tableNamePattern, columnNamePattern);
  }

  @Override
  public ResultSet getPrimaryKeys(String catalog, String schema, String table)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_PRIMARY_KEYS,
        catalog, schema, table);
  }

  @Override
  public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique,
      boolean approximate) throws SQLException {
    // The two booleans are boxed by the varargs call and bound with the JDBC type forValue gives a
    // Boolean, at positions 4 and 5.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_INDEX_INFO,
        catalog, schema, table, unique, approximate);
  }

  @Override
  public ResultSet getImportedKeys(String catalog, String schema, String table)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_IMPORTED_KEYS,
        catalog, schema, table);
  }

  @Override
  public ResultSet getExportedKeys(String catalog, String schema, String table)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_EXPORTED_KEYS,
        catalog, schema, table);
  }

  @Override
  public ResultSet getCrossReference(String parentCatalog, String parentSchema,
      String parentTable, String foreignCatalog, String foreignSchema, String foreignTable)
      throws SQLException {
    // Six string arguments go as positions 1 to 6, the parent table's catalog, schema and name
    // first, then the foreign table's.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_CROSS_REFERENCE, parentCatalog,
        parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
  }

  @Override
  public ResultSet getTypeInfo() throws SQLException {
    // Sends the call with no bind variables at all.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_TYPE_INFO);
  }

  @Override
  public ResultSet getProcedures(String catalog, String schemaPattern,
      String procedureNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_PROCEDURES,
        catalog, schemaPattern, procedureNamePattern);
  }

  @Override
  public ResultSet getProcedureColumns(String catalog, String schemaPattern,
      String procedureNamePattern, String columnNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_PROCEDURE_COLUMNS,
        catalog, schemaPattern, procedureNamePattern, columnNamePattern);
  }

  @Override
  public ResultSet getFunctions(String catalog, String schemaPattern,
      String functionNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_FUNCTIONS,
        catalog, schemaPattern, functionNamePattern);
  }

  @Override
  public ResultSet getFunctionColumns(String catalog, String schemaPattern,
      String functionNamePattern, String columnNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_FUNCTION_COLUMNS,
        catalog, schemaPattern, functionNamePattern, columnNamePattern);
  }

  @Override
  public ResultSet getColumnPrivileges(String catalog, String schema, String table,
      String columnNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_COLUMN_PRIVILEGES,
        catalog, schema, table, columnNamePattern);
  }

  @Override
  public ResultSet getTablePrivileges(String catalog, String schemaPattern,
      String tableNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_TABLE_PRIVILEGES,
        catalog, schemaPattern, tableNamePattern);
  }

  @Override
  public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope,
      boolean nullable) throws SQLException {
    // scope goes as an Integer at position 4 and nullable as a Boolean at position 5, after the
    // three strings.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_BEST_ROW_IDENTIFIER,
        catalog, schema, table, scope, nullable);
  }

  @Override
  public ResultSet getVersionColumns(String catalog, String schema, String table)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_VERSION_COLUMNS,
        catalog, schema, table);
  }

  @Override
  public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern,
      int[] types) throws SQLException {
    // The int array of type codes is sent as one comma-joined string, so {1, 2} becomes "1,2"; a
    // null array is sent without a value.
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_UDTS,
        catalog, schemaPattern, typeNamePattern, types);
  }

  @Override
  public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_SUPER_TYPES,
        catalog, schemaPattern, typeNamePattern);
  }

  @Override
  public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)
      throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_SUPER_TABLES,
        catalog, schemaPattern, tableNamePattern);
  }

  @Override
  public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern,
      String attributeNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_ATTRIBUTES,
        catalog, schemaPattern, typeNamePattern, attributeNamePattern);
  }

  @Override
  public ResultSet getPseudoColumns(String catalog, String schemaPattern,
      String tableNamePattern, String columnNamePattern) throws SQLException {
    return query(MetadataType.METADATATYPE_DATABASE_METADATA_GET_PSEUDO_COLUMNS,
        catalog, schemaPattern, tableNamePattern, columnNamePattern);
  }

  @Override
  public Connection getConnection() {
    return connection;
  }

  @Override
  public String getURL() {
    // Returns the URL string the connection reports.
    return connection.getUrl();
  }

  @Override
  public String getDriverName() {
    return DRIVER_NAME;
  }

  @Override
  public String getDriverVersion() {
    // Joins the two constants with a dot, giving "1.0".
    return DRIVER_MAJOR_VERSION + "." + DRIVER_MINOR_VERSION;
  }

  @Override
  public int getDriverMajorVersion() {
    return DRIVER_MAJOR_VERSION;
  }

  @Override
  public int getDriverMinorVersion() {
    return DRIVER_MINOR_VERSION;
  }

  @Override
  public int getDefaultTransactionIsolation() {
    // The enum's number is returned as is, so the message's numbering is what callers see as the
    // JDBC isolation constant.
    return proto.getDefaultTransactionIsolation().getNumber();
  }

  @Override
  public int getResultSetHoldability() {
    // Returned as the enum's number, with no mapping between message values and JDBC holdability
    // constants.
    return proto.getResultsetHoldability().getNumber();
  }

  /** The protocol's names are JDBC's with a prefix. */
  @Override
  public RowIdLifetime getRowIdLifetime() {
    String name = proto.getRowidLifetime().name();
    // Cuts the prefix and looks up the JDBC enum by the rest, so a name ROWIDLIFETIME_X maps to
    // RowIdLifetime.X. A remainder with no matching JDBC constant makes valueOf throw
    // IllegalArgumentException.
    return RowIdLifetime.valueOf(name.substring("ROWIDLIFETIME_".length()));
  }

  @Override
  public int getSQLStateType() {
    // Only the X/Open value maps to sqlStateXOpen; every other value the message holds is reported
    // as sqlStateSQL.
    return proto.getSqlStateType()
        == Client.JdbcDatabaseMetaDataProto.SqlStateType.SQLSTATETYPE_SQL_STATE_XOPEN
        ? sqlStateXOpen : sqlStateSQL;
  }

  @Override
  public boolean supportsResultSetType(int type) {
    return has(proto.getSupportsResultSetTypeList(), type);
  }

  @Override
  public boolean supportsResultSetConcurrency(int type, int concurrency) {
    // Read-only concurrency is supported exactly for the supported result set types. Any other
    // concurrency value, not only CONCUR_UPDATABLE, is checked against the updatable list, so
    // (type 1003, updatable) is true only if that list holds an entry numbered 1003.
    return concurrency == CONCUR_READ_ONLY ? supportsResultSetType(type)
        : has(proto.getSupportsResultSetConcurrencyUpdatableList(), type);
  }

  @Override
  public boolean supportsResultSetHoldability(int holdability) {
    // True only when the holdability constant's number appears in the message's holdability list.
    return has(proto.getSupportsResultSetHoldabilityList(), holdability);
  }

  @Override
  public boolean supportsTransactionIsolationLevel(int level) {
    // The level is matched by number against the message's list, so the enum numbers must equal
    // the JDBC isolation constants for a match.
    return has(proto.getSupportsTransactionIsolationLevelList(), level);
  }

  @Override
  public boolean deletesAreDetected(int type) {
    // Each detection and visibility check tests the result set type against its own list from the
    // message; a type absent from that list gives false.
    return has(proto.getDeletesAreDetectedList(), type);
  }

  @Override
  public boolean insertsAreDetected(int type) {
    return has(proto.getInsertsAreDetectedList(), type);
  }

  @Override
  public boolean updatesAreDetected(int type) {
    return has(proto.getUpdatesAreDetectedList(), type);
  }

  @Override
  public boolean othersDeletesAreVisible(int type) {
    // Visibility of other transactions' changes is kept per result set type, separately for
    // deletes, inserts and updates.
    return has(proto.getOthersDeletesAreVisibleList(), type);
  }

  @Override
  public boolean othersInsertsAreVisible(int type) {
    return has(proto.getOthersInsertsAreVisibleList(), type);
  }

  @Override
  public boolean othersUpdatesAreVisible(int type) {
    return has(proto.getOthersUpdatesAreVisibleList(), type);
  }

  @Override
  public boolean ownDeletesAreVisible(int type) {
    // Visibility of this result set's own changes has its own three lists, checked the same way.
    return has(proto.getOwnDeletesAreVisibleList(), type);
  }

  @Override
  public boolean ownInsertsAreVisible(int type) {
    return has(proto.getOwnInsertsAreVisibleList(), type);
  }

  @Override
  public boolean ownUpdatesAreVisible(int type) {
    return has(proto.getOwnUpdatesAreVisibleList(), type);
  }

  @Override
  public boolean supportsConvert(int fromType, int toType) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public ResultSet getClientInfoProperties() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean allProceduresAreCallable() {
    // The remaining properties are returned straight from the stored message; a field the service
    // did not set yields its protobuf default.
    return proto.getAllProceduresAreCallable();
  }

  @Override
  public boolean allTablesAreSelectable() {
    return proto.getAllTablesAreSelectable();
  }

  @Override
  public boolean autoCommitFailureClosesAllResultSets() {
    return proto.getAutoCommitFailureClosesAllResultSets();
  }

  @Override
  public boolean dataDefinitionCausesTransactionCommit() {
    return proto.getDataDefinitionCausesTransactionCommit();
  }

  @Override
  public boolean dataDefinitionIgnoredInTransactions() {
    return proto.getDataDefinitionIgnoredInTransactions();
  }

  @Override
  public boolean doesMaxRowSizeIncludeBlobs() {
    return proto.getDoesMaxRowSizeIncludeBlobs();
  }

  @Override
  public boolean generatedKeyAlwaysReturned() {
    return proto.getGeneratedKeyAlwaysReturned();
  }

  @Override
  public String getCatalogSeparator() {
    // Returned unchanged, with no fallback when the message holds no separator.
    return proto.getCatalogSeparator();
  }

  @Override
  public String getCatalogTerm() {
    return proto.getCatalogTerm();
  }

  @Override
  public int getDatabaseMajorVersion() {
    // The database version comes from the message and is independent of the driver version
    // constants above.
    return proto.getDatabaseMajorVersion();
  }

  @Override
  public int getDatabaseMinorVersion() {
    return proto.getDatabaseMinorVersion();
  }

  @Override
  public String getDatabaseProductName() {
    return proto.getDatabaseProductName();
  }

  @Override
  public String getDatabaseProductVersion() {
    return proto.getDatabaseProductVersion();
  }

  @Override
  public String getExtraNameCharacters() {
    return proto.getExtraNameCharacters();
  }

  @Override
  public String getIdentifierQuoteString() {
    return proto.getIdentifierQuoteString();
  }

  @Override
  public int getJDBCMajorVersion() {
    // The JDBC version is the one the message states, not derived from the driver constants.
    return proto.getJdbcMajorVersion();
  }

  @Override
  public int getJDBCMinorVersion() {
    return proto.getJdbcMinorVersion();
  }

  @Override
  public int getMaxBinaryLiteralLength() {
    // Limits are returned as sent; in JDBC terms 0 means no limit or unknown, and nothing here
    // changes that value.
    return proto.getMaxBinaryLiteralLength();
  }

  @Override
  public int getMaxCatalogNameLength() {
    return proto.getMaxCatalogNameLength();
  }

  @Override
  public int getMaxCharLiteralLength() {
    return proto.getMaxCharLiteralLength();
  }

  @Override
  public int getMaxColumnNameLength() {
    return proto.getMaxColumnNameLength();
  }

  @Override
  public int getMaxColumnsInGroupBy() {
    return proto.getMaxColumnsInGroupBy();
  }

  @Override
  public int getMaxColumnsInIndex() {
    return proto.getMaxColumnsInIndex();
  }

  @Override
  public int getMaxColumnsInOrderBy() {
    return proto.getMaxColumnsInOrderBy();
  }

  @Override
  public int getMaxColumnsInSelect() {
    return proto.getMaxColumnsInSelect();
  }

  @Override
  public int getMaxColumnsInTable() {
    return proto.getMaxColumnsInTable();
  }

  @Override
  public int getMaxConnections() {
    // Also passed through unchanged, so 0 keeps the JDBC meaning of no limit or unknown.
    return proto.getMaxConnections();
  }

  @Override
  public int getMaxCursorNameLength() {
    return proto.getMaxCursorNameLength();
  }

  @Override
  public int getMaxIndexLength() {
    return proto.getMaxIndexLength();
  }

  @Override
  public int getMaxProcedureNameLength() {
    return proto.getMaxProcedureNameLength();
  }

  @Override
  public int getMaxRowSize() {
    return proto.getMaxRowSize();
  }

  @Override
  public int getMaxSchemaNameLength() {
    return proto.getMaxSchemaNameLength();
  }

  @Override
  public int getMaxStatementLength() {
    return proto.getMaxStatementLength();
  }

  @Override
  public int getMaxStatements() {
    return proto.getMaxStatements();
  }

  @Override
  public int getMaxTableNameLength() {
    return proto.getMaxTableNameLength();
  }

  @Override
  public int getMaxTablesInSelect() {
    return proto.getMaxTablesInSelect();
  }

  @Override
  public int getMaxUserNameLength() {
    return proto.getMaxUserNameLength();
  }

  @Override
  public String getNumericFunctions() {
    // Function lists are passed through as the single strings the service sent.
    return proto.getNumericFunctions();
  }

  @Override
  public String getProcedureTerm() {
    return proto.getProcedureTerm();
  }

  @Override
  public String getSQLKeywords() {
    return proto.getSqlKeywords();
  }

  @Override
  public String getSchemaTerm() {
    return proto.getSchemaTerm();
  }

  @Override
  public String getSearchStringEscape() {
    return proto.getSearchStringEscape();
  }

  @Override
  public String getStringFunctions() {
    return proto.getStringFunctions();
  }

  @Override
  public String getSystemFunctions() {
    return proto.getSystemFunctions();
  }

  @Override
  public String getTimeDateFunctions() {
    return proto.getTimeDateFunctions();
  }

  @Override
  public String getUserName() {
    // The user name is the one recorded in the message, not asked for again from the service.
    return proto.getUserName();
  }

  @Override
  public boolean isCatalogAtStart() {
    // The message field has no "is" prefix; the value is the same flag.
    return proto.getCatalogAtStart();
  }

  @Override
  public boolean isReadOnly() {
    // The read-only flag as sent in the message, not queried again by this method.
    return proto.getReadOnly();
  }

  @Override
  public boolean locatorsUpdateCopy() {
    return proto.getLocatorsUpdateCopy();
  }

  @Override
  public boolean nullPlusNonNullIsNull() {
    return proto.getNullPlusNonNullIsNull();
  }

  @Override
  public boolean nullsAreSortedAtEnd() {
    // The four null-ordering flags are separate fields, each returned as sent with no cross-check
    // between them.
    return proto.getNullsAreSortedAtEnd();
  }

  @Override
  public boolean nullsAreSortedAtStart() {
    return proto.getNullsAreSortedAtStart();
  }

  @Override
  public boolean nullsAreSortedHigh() {
    return proto.getNullsAreSortedHigh();
  }

  @Override
  public boolean nullsAreSortedLow() {
    return proto.getNullsAreSortedLow();
  }

  @Override
  public boolean storesLowerCaseIdentifiers() {
    // The six identifier-case flags likewise come one to one from separate message fields.
    return proto.getStoresLowerCaseIdentifiers();
  }

  @Override
  public boolean storesLowerCaseQuotedIdentifiers() {
    return proto.getStoresLowerCaseQuotedIdentifiers();
  }

  @Override
  public boolean storesMixedCaseIdentifiers() {
    return proto.getStoresMixedCaseIdentifiers();
  }

  @Override
  public boolean storesMixedCaseQuotedIdentifiers() {
    return proto.getStoresMixedCaseQuotedIdentifiers();
  }

  @Override
  public boolean storesUpperCaseIdentifiers() {
    return proto.getStoresUpperCaseIdentifiers();
  }

  @Override
  public boolean storesUpperCaseQuotedIdentifiers() {
    return proto.getStoresUpperCaseQuotedIdentifiers();
  }

  @Override
  public boolean supportsANSI92EntryLevelSQL() {
    // The three ANSI92 levels are separate fields; none is derived from another here.
    return proto.getSupportsAnsi92EntryLevelSql();
  }

  @Override
  public boolean supportsANSI92FullSQL() {
    return proto.getSupportsAnsi92FullSql();
  }

  @Override
  public boolean supportsANSI92IntermediateSQL() {
    return proto.getSupportsAnsi92IntermediateSql();
  }

  @Override
  public boolean supportsAlterTableWithAddColumn() {
    return proto.getSupportsAlterTableWithAddColumn();
  }

  @Override
  public boolean supportsAlterTableWithDropColumn() {
    return proto.getSupportsAlterTableWithDropColumn();
  }

  @Override
  public boolean supportsBatchUpdates() {
    // Reported as sent; this method does not check which batch operations the statements in this
    // package carry out.
    return proto.getSupportsBatchUpdates();
  }

  @Override
  public boolean supportsCatalogsInDataManipulation() {
    return proto.getSupportsCatalogsInDataManipulation();
  }

  @Override
  public boolean supportsCatalogsInIndexDefinitions() {
    return proto.getSupportsCatalogsInIndexDefinitions();
  }

  @Override
  public boolean supportsCatalogsInPrivilegeDefinitions() {
    return proto.getSupportsCatalogsInPrivilegeDefinitions();
  }

  @Override
  public boolean supportsCatalogsInProcedureCalls() {
    return proto.getSupportsCatalogsInProcedureCalls();
  }

  @Override
  public boolean supportsCatalogsInTableDefinitions() {
    return proto.getSupportsCatalogsInTableDefinitions();
  }

  @Override
  public boolean supportsColumnAliasing() {
    return proto.getSupportsColumnAliasing();
  }

  @Override
  public boolean supportsConvert() {
    return proto.getSupportsConvert();
  }

  @Override
  public boolean supportsCoreSQLGrammar() {
    return proto.getSupportsCoreSqlGrammar();
  }

  @Override
  public boolean supportsCorrelatedSubqueries() {
    return proto.getSupportsCorrelatedSubqueries();
  }

  @Override
  public boolean supportsDataDefinitionAndDataManipulationTransactions() {
    return proto.getSupportsDataDefinitionAndDataManipulationTransactions();
  }

  @Override
  public boolean supportsDataManipulationTransactionsOnly() {
    return proto.getSupportsDataManipulationTransactionsOnly();
  }

  @Override
  public boolean supportsDifferentTableCorrelationNames() {
    return proto.getSupportsDifferentTableCorrelationNames();
  }

  @Override
  public boolean supportsExpressionsInOrderBy() {
    return proto.getSupportsExpressionsInOrderBy();
  }

  @Override
  public boolean supportsExtendedSQLGrammar() {
    return proto.getSupportsExtendedSqlGrammar();
  }

  @Override
  public boolean supportsFullOuterJoins() {
    return proto.getSupportsFullOuterJoins();
  }

  @Override
  public boolean supportsGetGeneratedKeys() {
    return proto.getSupportsGetGeneratedKeys();
  }

  @Override
  public boolean supportsGroupByBeyondSelect() {
    return proto.getSupportsGroupByBeyondSelect();
  }

  @Override
  public boolean supportsGroupByUnrelated() {
    return proto.getSupportsGroupByUnrelated();
  }

  @Override
  public boolean supportsGroupBy() {
    return proto.getSupportsGroupBy();
  }

  @Override
  public boolean supportsIntegrityEnhancementFacility() {
    return proto.getSupportsIntegrityEnhancementFacility();
  }

  @Override
  public boolean supportsLikeEscapeClause() {
    return proto.getSupportsLikeEscapeClause();
  }

  @Override
  public boolean supportsLimitedOuterJoins() {
    return proto.getSupportsLimitedOuterJoins();
  }

  @Override
  public boolean supportsMinimumSQLGrammar() {
    return proto.getSupportsMinimumSqlGrammar();
  }

  @Override
  public boolean supportsMixedCaseIdentifiers() {
    return proto.getSupportsMixedCaseIdentifiers();
  }

  @Override
  public boolean supportsMixedCaseQuotedIdentifiers() {
    return proto.getSupportsMixedCaseQuotedIdentifiers();
  }

  @Override
  public boolean supportsMultipleOpenResults() {
    return proto.getSupportsMultipleOpenResults();
  }

  @Override
  public boolean supportsMultipleResultSets() {
    return proto.getSupportsMultipleResultSets();
  }

  @Override
  public boolean supportsMultipleTransactions() {
    return proto.getSupportsMultipleTransactions();
  }

  @Override
  public boolean supportsNamedParameters() {
    // Reported as sent by the service, separately from how CallableStatement handles
    // name-registered parameters.
    return proto.getSupportsNamedParameters();
  }

  @Override
  public boolean supportsNonNullableColumns() {
    return proto.getSupportsNonNullableColumns();
  }

  @Override
  public boolean supportsOpenCursorsAcrossCommit() {
    return proto.getSupportsOpenCursorsAcrossCommit();
  }

  @Override
  public boolean supportsOpenCursorsAcrossRollback() {
    return proto.getSupportsOpenCursorsAcrossRollback();
  }

  @Override
  public boolean supportsOpenStatementsAcrossCommit() {
    return proto.getSupportsOpenStatementsAcrossCommit();
  }

  @Override
  public boolean supportsOpenStatementsAcrossRollback() {
    return proto.getSupportsOpenStatementsAcrossRollback();
  }

  @Override
  public boolean supportsOrderByUnrelated() {
    return proto.getSupportsOrderByUnrelated();
  }

  @Override
  public boolean supportsOuterJoins() {
    return proto.getSupportsOuterJoins();
  }

  @Override
  public boolean supportsPositionedDelete() {
    return proto.getSupportsPositionedDelete();
  }

  @Override
  public boolean supportsPositionedUpdate() {
    return proto.getSupportsPositionedUpdate();
  }

  @Override
  public boolean supportsSavepoints() {
    // Returned as the message states, with no check against the connection's own savepoint
    // methods.
    return proto.getSupportsSavepoints();
  }

  @Override
  public boolean supportsSchemasInDataManipulation() {
    return proto.getSupportsSchemasInDataManipulation();
  }

  @Override
  public boolean supportsSchemasInIndexDefinitions() {
    return proto.getSupportsSchemasInIndexDefinitions();
  }

  @Override
  public boolean supportsSchemasInPrivilegeDefinitions() {
    return proto.getSupportsSchemasInPrivilegeDefinitions();
  }

  @Override
  public boolean supportsSchemasInProcedureCalls() {
    return proto.getSupportsSchemasInProcedureCalls();
  }

  @Override
  public boolean supportsSchemasInTableDefinitions() {
    return proto.getSupportsSchemasInTableDefinitions();
  }

  @Override
  public boolean supportsSelectForUpdate() {
    return proto.getSupportsSelectForUpdate();
  }

  @Override
  public boolean supportsStatementPooling() {
    return proto.getSupportsStatementPooling();
  }

  @Override
  public boolean supportsStoredFunctionsUsingCallSyntax() {
    return proto.getSupportsStoredFunctionsUsingCallSyntax();
  }

  @Override
  public boolean supportsStoredProcedures() {
    return proto.getSupportsStoredProcedures();
  }

  @Override
  public boolean supportsSubqueriesInComparisons() {
    return proto.getSupportsSubqueriesInComparisons();
  }

  @Override
  public boolean supportsSubqueriesInExists() {
    return proto.getSupportsSubqueriesInExists();
  }

  @Override
  public boolean supportsSubqueriesInIns() {
    return proto.getSupportsSubqueriesInIns();
  }

  @Override
  public boolean supportsSubqueriesInQuantifieds() {
    return proto.getSupportsSubqueriesInQuantifieds();
  }

  @Override
  public boolean supportsTableCorrelationNames() {
    return proto.getSupportsTableCorrelationNames();
  }

  @Override
  public boolean supportsTransactions() {
    // The transaction flags are each read from their own field, with no implication drawn between
    // them here.
    return proto.getSupportsTransactions();
  }

  @Override
  public boolean supportsUnionAll() {
    return proto.getSupportsUnionAll();
  }

  @Override
  public boolean supportsUnion() {
    return proto.getSupportsUnion();
  }

  @Override
  public boolean usesLocalFilePerTable() {
    return proto.getUsesLocalFilePerTable();
  }

  @Override
  public boolean usesLocalFiles() {
    // The last of the plain pass-through flags, read like the others from the stored message.
    return proto.getUsesLocalFiles();
  }
}
