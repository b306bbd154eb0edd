/*
 * Builds messages from the generated classes, writes them to bytes and reads them back through the
 * protocol-buffer runtime. Each test then compares the parsed copy with the original and probes
 * single fields. bindVariable and metadataRequest provide valid parts. metadataRequest returns a
 * builder, so a test can add fields or leave them out before building. The tests also cover
 * unknown enum numbers, checks of required fields, default values and lookups through Descriptors.
 */
package com.google.protos.cloud.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.UninitializedMessageException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * The protocol classes written to bytes and read back through the protocol-buffer runtime.
 */
public class ProtocolMessagesTest {

  /**
   * Direction is not set, so it reads back as its default, IN, as the first test checks.
   */
  private static Client.BindVariableProto bindVariable(int position, String value) {
    return Client.BindVariableProto.newBuilder()
        .setPosition(position)
        .setType(java.sql.Types.VARCHAR)
        .setValue(ByteString.copyFromUtf8(value))
        .build();
  }

  /**
   * This sets connection_id and metadata, which missingRequiredFieldFailsBuildAndParse shows are
   * required, so build() succeeds on the result.
   */
  private static MetadataRequest.Builder metadataRequest() {
    return MetadataRequest.newBuilder()
        .setInstance("p:i")
        .setConnectionId(ByteString.copyFromUtf8("c1"))
        .setMetadata(Client.MetadataType.METADATATYPE_DATABASE_METADATA_GET_TABLES)
        .setRequestId(7);
  }

  @Test
  public void metadataRequestWithBindVariablesRoundTrips() throws Exception {
    // Positions 1 and 3 need not be consecutive. The repeated field keeps insertion order, so
    // index 1 holds "t%".
    MetadataRequest request = metadataRequest()
        .addBindVariable(bindVariable(1, "test"))
        .addBindVariable(bindVariable(3, "t%"))
        .build();

    // Generated equals compares field values, so a faithful round trip is equal to the original.
    MetadataRequest parsed = MetadataRequest.parseFrom(request.toByteArray());

    assertEquals(request, parsed);
    assertEquals(2, parsed.getBindVariableCount());
    assertEquals("t%", parsed.getBindVariable(1).getValue().toStringUtf8());
    assertEquals(3, parsed.getBindVariable(1).getPosition());
    assertEquals(Client.BindVariableProto.Direction.IN, parsed.getBindVariable(1).getDirection());
    assertEquals(7, parsed.getRequestId());
  }

  @Test
  public void unknownMetadataTypeSurvivesAsUnknownField() throws Exception {
    // Appended bytes are parsed as more fields of the same message. An enum number the type lacks
    // goes to the unknown fields, and the metadata value that was already read stays in place.
    byte[] known = metadataRequest().build().toByteArray();
    // Field 3 (metadata) as varint 99, which no MetadataType has.
    byte[] unknownType = {0x18, 99};
    // copyOf pads the array with two zero bytes, and arraycopy then overwrites them with the extra
    // field.
    byte[] bytes = Arrays.copyOf(known, known.length + 2);
    System.arraycopy(unknownType, 0, bytes, known.length, 2);

    MetadataRequest parsed = MetadataRequest.parseFrom(bytes);

    assertTrue(parsed.hasMetadata());
    assertEquals(Client.MetadataType.METADATATYPE_DATABASE_METADATA_GET_TABLES,
        parsed.getMetadata());
    // Size 2 means the two appended bytes are kept verbatim.
    assertEquals(2, parsed.getUnknownFields().getSerializedSize());
    // Known fields are written first and unknown fields after them, which is the same order the
    // input had, so the bytes match exactly.
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void missingRequiredFieldFailsBuildAndParse() throws Exception {
    try {
      // build() checks required fields and throws UninitializedMessageException when any are
      // unset.
      MetadataRequest.newBuilder().setInstance("p:i").build();
      fail("connection_id and metadata are required");
    } catch (UninitializedMessageException expected) {
    }
    // buildPartial() skips that check, so bytes without the required fields can be produced.
    // parseFrom then checks them and throws InvalidProtocolBufferException.
    byte[] partial = MetadataRequest.newBuilder().setInstance("p:i").buildPartial().toByteArray();
    try {
      MetadataRequest.parseFrom(partial);
      fail("parsing must check required fields");
    } catch (InvalidProtocolBufferException expected) {
    }
    try {
      // Setting type alone is not enough, because name is also required.
      Client.ColumnProto.newBuilder().setType(4).build();
      fail("ColumnProto.name is required");
    } catch (UninitializedMessageException expected) {
    }
  }

  @Test
  public void execRequestWithOptionsAndBatchRoundTrips() throws Exception {
    // Long.MAX_VALUE checks that the full int64 range survives a round trip. statement_id is
    // deliberately left unset.
    ExecRequest request = ExecRequest.newBuilder()
        .setStatementType(ExecRequest.StatementType.PREPARED_STATEMENT)
        .setInstance("p:i")
        .setConnectionId(ByteString.copyFromUtf8("c1"))
        .setRequestId(Long.MAX_VALUE)
        .setStatement("insert into t values (?)")
        .setOptions(Client.ExecOptions.newBuilder()
            .setFetchSize(10)
            .addGeneratedColumnIndices(1)
            .addAllGeneratedColumnNames(Arrays.asList("id", "k"))
            .setFetchDirection(Client.FetchDirection.FETCH_REVERSE)
            .setType(Client.ResultSetType.RESULTSETTYPE_TYPE_FORWARD_ONLY)
            .build())
        .setBatch(Client.BatchProto.newBuilder()
            .addBatchBindVariable(Client.BatchBindVariableProto.newBuilder()
                .addBindVariable(bindVariable(1, "a")))
            .addBatchBindVariable(Client.BatchBindVariableProto.newBuilder()
                .addBindVariable(bindVariable(1, "b"))))
        .build();

    // PARSER.parseFrom reads the whole stream as a single message.
    ExecRequest parsed =
        ExecRequest.PARSER.parseFrom(new ByteArrayInputStream(request.toByteArray()));

    assertEquals(request, parsed);
    assertEquals(ExecRequest.StatementType.PREPARED_STATEMENT, parsed.getStatementType());
    assertEquals(Long.MAX_VALUE, parsed.getRequestId());
    assertEquals(Arrays.asList("id", "k"), parsed.getOptions().getGeneratedColumnNamesList());
    assertEquals(Client.FetchDirection.FETCH_REVERSE, parsed.getOptions().getFetchDirection());
    assertEquals("b", parsed.getBatch().getBatchBindVariable(1).getBindVariable(0).getValue()
        .toStringUtf8());
    // Unset fields report has...() as false, and numeric fields read as 0.
    assertFalse(parsed.hasStatementId());
    assertEquals(0, parsed.getOptions().getMaxRows());
  }

  @Test
  public void execResponseWithRowsRoundTrips() throws Exception {
    // Column "s" has no type, so it reads back as the default. The nulls list holds 1, and the
    // value at that position is an empty ByteString.
    Client.RowSetProto rows = Client.RowSetProto.newBuilder()
        .addColumns(Client.ColumnProto.newBuilder().setName("n").setType(java.sql.Types.INTEGER)
            .build())
        .addColumns(Client.ColumnProto.newBuilder().setName("s").build())
        .addTuples(Client.TupleProto.newBuilder()
            .addValues(ByteString.copyFromUtf8("1")).addValues(ByteString.EMPTY).addNulls(1)
            .build())
        .build();
    // -2 checks that a negative value in a repeated int64 field round-trips.
    ExecResponse response = ExecResponse.newBuilder()
        .setResult(Client.ResultProto.newBuilder()
            .setRows(rows).setMoreRows(true).setStatementId(5).addBatchRowsUpdated(-2L).build())
        .build();

    // mergeFrom into a new builder is a third way to parse, after parseFrom and PARSER.
    Client.ResultProto result = ExecResponse.newBuilder()
        .mergeFrom(new ByteArrayInputStream(response.toByteArray())).build().getResult();

    assertEquals(response.getResult(), result);
    assertTrue(result.getMoreRows());
    // moreResults was never set, so it reads as false.
    assertFalse(result.getMoreResults());
    assertEquals(Arrays.asList(-2L), result.getBatchRowsUpdatedList());
    assertEquals(java.sql.Types.INTEGER, result.getRows().getColumns(0).getType());
    // An unset type reads as the declared default, VARCHAR.
    assertEquals(java.sql.Types.VARCHAR, result.getRows().getColumns(1).getType());
    assertEquals(Arrays.asList(1), result.getRows().getTuples(0).getNullsList());
    assertFalse(result.hasSqlException());
  }

  @Test
  public void descriptorsOfClientProtoAreFoundByName() {
    Descriptors.FileDescriptor file = Client.getDescriptor();
    assertEquals("speckle", file.getPackage());

    // Finding a field by name gives its number, 3, and its default, 12, which matches
    // Types.VARCHAR as read at the unset column type above.
    Descriptors.FieldDescriptor type = file.findMessageTypeByName("ColumnProto")
        .findFieldByName("type");
    assertEquals(3, type.getNumber());
    assertEquals(12, type.getDefaultValue());

    Descriptors.FieldDescriptor name = file.findMessageTypeByName("JdbcDatabaseMetaDataProto")
        .findFieldByName("database_product_name");
    assertEquals("Speckle", name.getDefaultValue());

    // Finding a field by number works as well. An enum field's default comes back as an
    // EnumValueDescriptor, and its number maps back to the Java constant IN.
    Descriptors.FieldDescriptor direction = file.findMessageTypeByName("BindVariableProto")
        .findFieldByNumber(5);
    assertEquals("speckle.BindVariableProto.Direction", direction.getEnumType().getFullName());
    Descriptors.EnumValueDescriptor in =
        (Descriptors.EnumValueDescriptor) direction.getDefaultValue();
    assertEquals(Client.BindVariableProto.Direction.IN,
        Client.BindVariableProto.Direction.valueOf(in.getNumber()));
    assertEquals(direction.getEnumType(), in.getType());

    // A message-typed field points at the descriptor of that message type.
    Descriptors.FieldDescriptor rows = ExecResponse.getDescriptor().findFieldByName("result");
    assertEquals(Client.ResultProto.getDescriptor(), rows.getMessageType());
    // Sql here is the generated class in this package. Its proto file lists Client's file as its
    // first dependency.
    assertEquals(file, Sql.getDescriptor().getDependencies().get(0));
    // Looking up value number 23 in the descriptor and passing it to valueOf must give the same
    // constant, so the generated enum and the descriptor agree.
    assertEquals(Client.MetadataType.METADATATYPE_DATABASE_METADATA_GET_PSEUDO_COLUMNS,
        Client.MetadataType.valueOf(
            file.findEnumTypeByName("MetadataType").findValueByNumber(23).getNumber()));
  }
}
