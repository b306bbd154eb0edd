/*
 * Builds the protobuf FileDescriptor for a descriptor embedded as string literals, once, while the
 * class initializes, and publishes it through the static descriptor field. The static initializer
 * passes the literal parts, the owning class and two empty dependency arrays to the library's
 * internalBuildGeneratedFileFrom. That call parses the bytes, links the types, and then calls back
 * into an anonymous InternalDescriptorAssigner. In this class the callback is the only code that
 * writes the field, so it stays null until the build completes and holds the built root
 * afterwards. Because all of this runs inside class initialization, the JVM runs it at most once
 * per class loader and makes any other thread that triggers initialization wait until it finishes.
 */
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * Declares no instance state or methods. Its whole job is done by the static field and the static
 * initializer below, and its Class object is handed to the library as the owner of the built file.
 */
public final class DescriptorProtosInternalDescriptors {
  /**
   * Starts null and is assigned in this class only by the assigner callback, during the static
   * initializer, to the root FileDescriptor the library built. Once the class has initialized
   * successfully, readers see the built descriptor. If the build throws, initialization fails with
   * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError
   * instead of returning a null field.
   */
  public static Descriptors.FileDescriptor descriptor;
  static {
    // The adjacent literals joined by + are compile-time constants, so javac folds them into one
    // string and this array has exactly one element. The library concatenates all elements and
    // maps each char to a single byte, which is why non-printable bytes are written as octal
    // escapes; Java octal escapes never exceed 255, so each one stands for exactly one byte.
    // Passing several elements is how data larger than the class file's 65535-byte limit for a
    // single string constant would be split. The joined bytes must parse as a serialized
    // FileDescriptorProto, or the build throws.
    String[] descriptorData = {
      "\n!net/proto2/proto/descriptor.proto\022\006prot" +
      "o2\">\n\021FileDescriptorSet\022)\n\004file\030\001 \003(\0132\033." +
      "proto2.FileDescriptorProto\"\245\003\n\023FileDescr" +
      "iptorProto\022\014\n\004name\030\001 \001(\t\022\017\n\007package\030\002 \001(" +
      "\t\022\022\n\ndependency\030\003 \003(\t\022\031\n\021public_dependen" +
      "cy\030\n \003(\005\022\027\n\017weak_dependency\030\013 \003(\005\022-\n\014mes" +
      "sage_type\030\004 \003(\0132\027.proto2.DescriptorProto" +
      "\022.\n\tenum_type\030\005 \003(\0132\033.proto2.EnumDescrip" +
      "torProto\022/\n\007service\030\006 \003(\0132\036.proto2.Servi" +
      "ceDescriptorProto\022/\n\textension\030\007 \003(\0132\034.p" +
      "roto2.FieldDescriptorProto\022$\n\007options\030\010 " +
      "\001(\0132\023.proto2.FileOptions\0220\n\020source_code_" +
      "info\030\t \001(\0132\026.proto2.SourceCodeInfo\022\016\n\006sy" +
      "ntax\030\014 \001(\t\"\250\004\n\017DescriptorProto\022\014\n\004name\030" +
      "\001 \001(\t\022+\n\005field\030\002 \003(\0132\034.proto2.FieldDescr" +
      "iptorProto\022/\n\textension\030\006 \003(\0132\034.proto2.Fi" +
      "eldDescriptorProto\022,\n\013nested_type\030\003 \003(\0132" +
      "\027.proto2.DescriptorProto\022.\n\tenum_type\030\004 " +
      "\003(\0132\033.proto2.EnumDescriptorProto\022?\n\017exte" +
      "nsion_range\030\005 \003(\0132&.proto2.DescriptorPro" +
      "to.ExtensionRange\0220\n\noneof_decl\030\010 \003(\0132\034." +
      "proto2.OneofDescriptorProto\022\'\n\007options\030\007" +
      " \001(\0132\026.proto2.MessageOptions\022=\n\016reserved" +
      "_range\030\t \003(\0132%.proto2.DescriptorProto.Re" +
      "servedRange\022\025\n\rreserved_name\030\n \003(\t\032,\n\016Ex" +
      "tensionRange\022\r\n\005start\030\001 \001(\005\022\013\n\003end\030\002 \001(\005" +
      "\032+\n\rReservedRange\022\r\n\005start\030\001 \001(\005\022\013\n\003end\030" +
      "\002 \001(\005\"\241\005\n\024FieldDescriptorProto\022\014\n\004name\030\001" +
      " \001(\t\022\016\n\006number\030\003 \001(\005\0221\n\005label\030\004 \001(\0162\".pr" +
      "oto2.FieldDescriptorProto.Label\022/\n\004type\030" +
      "\005 \001(\0162!.proto2.FieldDescriptorProto.Type" +
      "\022\021\n\ttype_name\030\006 \001(\t\022\020\n\010extendee\030\002 \001(\t\022\025\n" +
      "\rdefault_value\030\007 \001(\t\022\023\n\013oneof_index\030\t \001(" +
      "\005\022\021\n\tjson_name\030\n \001(\t\022%\n\007options\030\010 \001(\0132\024." +
      "proto2.FieldOptions\"\266\002\n\004Type\022\017\n\013TYPE_DOU" +
      "BLE\020\001\022\016\n\nTYPE_FLOAT\020\002\022\016\n\nTYPE_INT64\020\003\022\017\n" +
      "\013TYPE_UINT64\020\004\022\016\n\nTYPE_INT32\020\005\022\020\n\014TYPE_FI" +
      "XED64\020\006\022\020\n\014TYPE_FIXED32\020\007\022\r\n\tTYPE_BOOL\020\010" +
      "\022\017\n\013TYPE_STRING\020\t\022\016\n\nTYPE_GROUP\020\n\022\020\n\014TYPE" +
      "_MESSAGE\020\013\022\016\n\nTYPE_BYTES\020\014\022\017\n\013TYPE_UINT3" +
      "2\020\r\022\r\n\tTYPE_ENUM\020\016\022\021\n\rTYPE_SFIXED32\020\017\022\021\n" +
      "\rTYPE_SFIXED64\020\020\022\017\n\013TYPE_SINT32\020\021\022\017\n\013TYPE" +
      "_SINT64\020\022\"C\n\005Label\022\022\n\016LABEL_OPTIONAL\020\001\022\022\n" +
      "\016LABEL_REQUIRED\020\002\022\022\n\016LABEL_REPEATED\020\003\"K\n\024" +
      "OneofDescriptorProto\022\014\n\004name\030\001 \001(\t\022%\n\007op" +
      "tions\030\002 \001(\0132\024.proto2.OneofOptions\"z\n\023Enu" +
      "mDescriptorProto\022\014\n\004name\030\001 \001(\t\022/\n\005value\030" +
      "\002 \003(\0132 .proto2.EnumValueDescriptorProto\022" +
      "$\n\007options\030\003 \001(\0132\023.proto2.EnumOptions\"c\n" +
      "\030EnumValueDescriptorProto\022\014\n\004name\030\001 \001(\t\022" +
      "\016\n\006number\030\002 \001(\005\022)\n\007options\030\003 \001(\0132\030.proto" +
      "2.EnumValueOptions\"\255\001\n\026ServiceDescriptor" +
      "Proto\022\014\n\004name\030\001 \001(\t\022-\n\006method\030\002 \003(\0132\035.pr" +
      "oto2.MethodDescriptorProto\022-\n\006stream\030\004 \003" +
      "(\0132\035.proto2.StreamDescriptorProto\022\'\n\007opt" +
      "ions\030\003 \001(\0132\026.proto2.ServiceOptions\"\270\001\n\025M" +
      "ethodDescriptorProto\022\014\n\004name\030\001 \001(\t\022\022\n\nin" +
      "put_type\030\002 \001(\t\022\023\n\013output_type\030\003 \001(\t\022&\n\007o" +
      "ptions\030\004 \001(\0132\025.proto2.MethodOptions\022\037\n\020c" +
      "lient_streaming\030\005 \001(\010:\005false\022\037\n\020server_s" +
      "treaming\030\006 \001(\010:\005false\"\207\001\n\025StreamDescript" +
      "orProto\022\014\n\004name\030\001 \001(\t\022\033\n\023client_message_" +
      "type\030\002 \001(\t\022\033\n\023server_message_type\030\003 \001(\t\022" +
      "&\n\007options\030\004 \001(\0132\025.proto2.StreamOptions\"" +
      "\315\013\n\013FileOptions\022\031\n\016cc_api_version\030\002 \001(\005:" +
      "\0012\022V\n\024cc_api_compatibility\030\017 \001(\0162&.proto" +
      "2.FileOptions.CompatibilityLevel:\020NO_COM" +
      "PATIBILITY\022\'\n\031cc_proto_array_compatible\030" +
      "\026 \001(\010:\004true\022\"\n\024cc_utf8_verification\030\030 \001(" +
      "\010:\004true\022$\n\025cc_proto1_text_format\030\031 \001(\010:\005" +
      "false\022\024\n\014java_package\030\001 \001(\t\022\031\n\016py_api_ve" +
      "rsion\030\004 \001(\005:\0012\022\033\n\020java_api_version\030\005 \001(\005" +
      ":\0012\022!\n\023java_use_javaproto2\030\006 \001(\010:\004true\022\036" +
      "\n\020java_java5_enums\030\007 \001(\010:\004true\022)\n\032java_g" +
      "enerate_rpc_baseimpl\030\r \001(\010:\005false\022#\n\024jav" +
      "a_use_javastrings\030\025 \001(\010:\005false\022\034\n\024java_al" +
      "t_api_package\030\023 \001(\t\0224\n%java_enable_dual_" +
      "generate_mutable_api\030\032 \001(\010:\005false\022\034\n\024jav" +
      "a_outer_classname\030\010 \001(\t\022\"\n\023java_multiple_" +
      "files\030\n \001(\010:\005false\022,\n\035java_generate_equa" +
      "ls_and_hash\030\024 \001(\010:\005false\022%\n\026java_string_c" +
      "heck_utf8\030\033 \001(\010:\005false\022\037\n\020java_mutable_ap" +
      "i\030\034 \001(\010:\005false\022+\n#java_multiple_files_mu" +
      "table_package\030\035 \001(\t\022=\n\014optimize_for\030\t \001(" +
      "\0162 .proto2.FileOptions.OptimizeMode:\005SPE" +
      "ED\022\022\n\ngo_package\030\013 \001(\t\022\032\n\022javascript_pac" +
      "kage\030\014 \001(\t\022\032\n\017szl_api_version\030\016 \001(\005:\0011\022\"" +
      "\n\023cc_generic_services\030\020 \001(\010:\005false\022$\n\025ja" +
      "va_generic_services\030\021 \001(\010:\005false\022\"\n\023py_g" +
      "eneric_services\030\022 \001(\010:\005false\022\031\n\ndeprecat" +
      "ed\030\027 \001(\010:\005false\022\037\n\020cc_enable_arenas\030\037 \001(\010" +
      ":\005false\022)\n\033java_enable_maps_for_proto2\030\" " +
      "\001(\010:\004true\022/\n!cc_deprecated_maps_implemen" +
      "tation\030# \001(\010:\004true\022\031\n\021objc_class_prefix\030" +
      "$ \001(\t\022\030\n\020csharp_namespace\030% \001(\t\022:\n\024uninte" +
      "rpreted_option\030\347\007 \003(\0132\033.proto2.Uninterpr" +
      "etedOption\"c\n\022CompatibilityLevel\022\024\n\020NO_C" +
      "OMPATIBILITY\020\000\022\025\n\021PROTO1_COMPATIBLE\020d\022 \n" +
      "\034DEPRECATED_PROTO1_COMPATIBLE\0202\":\n\014Optimi" +
      "zeMode\022\t\n\005SPEED\020\001\022\r\n\tCODE_SIZE\020\002\022\020\n\014LITE_" +
      "RUNTIME\020\003*\t\010\350\007\020\200\200\200\200\002J\004\010 \020!J\004\010!\020\"J\004\010&\020\'\"\203\003\n\016Mess" +
      "ageOptions\022+\n#experimental_java_message_i" +
      "nterface\030\004 \003(\t\022+\n#experimental_java_buil" +
      "der_interface\030\005 \003(\t\022+\n#experimental_java" +
      "_interface_extends\030\006 \003(\t\022\035\n\025javalite_ser" +
      "ializable\030\010 \001(\010\022&\n\027message_set_wire_forma" +
      "t\030\001 \001(\010:\005false\022.\n\037no_standard_descriptor" +
      "_accessor\030\002 \001(\010:\005false\022\031\n\ndeprecated\030\003 \001" +
      "(\010:\005false\022\021\n\tmap_entry\030\007 \001(\010\022:\n\024uninterp" +
      "reted_option\030\347\007 \003(\0132\033.proto2.Uninterpret" +
      "edOption*\t\010\350\007\020\200\200\200\200\002\"\236\005\n\014FieldOptions\0221\n\005" +
      "ctype\030\001 \001(\0162\032.proto2.FieldOptions.CType:" +
      "\006STRING\022\016\n\006packed\030\002 \001(\010\0221\n\005jtype\030\004 \001(\0162\032" +
      ".proto2.FieldOptions.JType:\006NORMAL\0226\n\006jst" +
      "ype\030\006 \001(\0162\033.proto2.FieldOptions.JSType:\tJ" +
      "S_NORMAL\022\023\n\004lazy\030\005 \001(\010:\005false\022\031\n\ndeprecat" +
      "ed\030\003 \001(\010:\005false\022\023\n\004weak\030\n \001(\010:\005false\022<\n\017u" +
      "pgraded_option\030\013 \003(\0132#.proto2.FieldOptio" +
      "ns.UpgradedOption\022%\n\026deprecated_raw_messa" +
      "ge\030\014 \001(\010:\005false\022\032\n\014enforce_utf8\030\r \001(\010:\004tr" +
      "ue\022:\n\024uninterpreted_option\030\347\007 \003(\0132\033.prot" +
      "o2.UninterpretedOption\032-\n\016UpgradedOption" +
      "\022\014\n\004name\030\001 \001(\t\022\r\n\005value\030\002 \001(\t\"/\n\005CType\022\n" +
      "\n\006STRING\020\000\022\010\n\004CORD\020\001\022\020\n\014STRING_PIECE\020\002\"<" +
      "\n\005JType\022\n\n\006NORMAL\020\000\022\t\n\005BYTES\020\001\022\034\n\030EXPERIM" +
      "ENTAL_BYTE_BUFFER\020\002\"5\n\006JSType\022\r\n\tJS_NORM" +
      "AL\020\000\022\r\n\tJS_STRING\020\001\022\r\n\tJS_NUMBER\020\002*\t\010\350\007\020" +
      "\200\200\200\200\002\"U\n\014OneofOptions\022:\n\024uninterpreted_o" +
      "ption\030\347\007 \003(\0132\033.proto2.UninterpretedOptio" +
      "n*\t\010\350\007\020\200\200\200\200\002\"\310\001\n\013EnumOptions\022\023\n\013proto1_na" +
      "me\030\001 \001(\t\022-\n\036cc_allow_unsafe_enum_to_stri" +
      "ng\030\004 \001(\010:\005false\022\023\n\013allow_alias\030\002 \001(\010\022\031\n\nd" +
      "eprecated\030\003 \001(\010:\005false\022:\n\024uninterpreted_" +
      "option\030\347\007 \003(\0132\033.proto2.UninterpretedOpti" +
      "on*\t\010\350\007\020\200\200\200\200\002\"t\n\020EnumValueOptions\022\031\n\nde" +
      "precated\030\001 \001(\010:\005false\022:\n\024uninterpreted_o" +
      "ption\030\347\007 \003(\0132\033.proto2.UninterpretedOptio" +
      "n*\t\010\350\007\020\200\200\200\200\002\"\266\001\n\016ServiceOptions\022\035\n\016multic" +
      "ast_stub\030\024 \001(\010:\005false\022#\n\027failure_detecti" +
      "on_delay\030\020 \001(\001:\002-1\022\031\n\ndeprecated\030! \001(\010:\005f" +
      "alse\022:\n\024uninterpreted_option\030\347\007 \003(\0132\033.pr" +
      "oto2.UninterpretedOption*\t\010\350\007\020\200\200\200\200\002\"\323\t\n" +
      "\rMethodOptions\0225\n\010protocol\030\007 \001(\0162\036.proto" +
      "2.MethodOptions.Protocol:\003TCP\022\024\n\010deadlin" +
      "e\030\010 \001(\001:\002-1\022$\n\025duplicate_suppression\030\t \001" +
      "(\010:\005false\022\030\n\tfail_fast\030\n \001(\010:\005false\022\'\n\030e" +
      "nd_user_creds_requested\030\032 \001(\010:\005false\022\033\n\016" +
      "client_logging\030\013 \001(\021:\003256\022\033\n\016server_loggi" +
      "ng\030\014 \001(\021:\003256\022A\n\016security_level\030\r \001(\0162#." +
      "proto2.MethodOptions.SecurityLevel:\004NONE" +
      "\022C\n\017response_format\030\017 \001(\0162\034.proto2.Metho" +
      "dOptions.Format:\014UNCOMPRESSED\022B\n\016request" +
      "_format\030\021 \001(\0162\034.proto2.MethodOptions.For" +
      "mat:\014UNCOMPRESSED\022\023\n\013stream_type\030\022 \001(\t\022\026\n" +
      "\016security_label\030\023 \001(\t\022\030\n\020client_streamin" +
      "g\030\024 \001(\010\022\030\n\020server_streaming\030\025 \001(\010\022\032\n\022lega" +
      "cy_stream_type\030\026 \001(\t\022\032\n\022legacy_result_ty" +
      "pe\030\027 \001(\t\022(\n\034legacy_client_initial_tokens" +
      "\030\030 \001(\003:\002-1\022(\n\034legacy_server_initial_token" +
      "s\030\031 \001(\003:\002-1\022^\n\tlog_level\030\033 \001(\0162\036.proto2.M" +
      "ethodOptions.LogLevel:+LOG_HEADER_AND_NON_PRIVATE_PAYLOAD_INTERNAL" +
      "\022\031\n\ndeprecated\030! \001(\010:\005false\022:\n\024unint" +
      "erpreted_option\030\347\007 \003(\0132\033.proto2.Uninterp" +
      "retedOption\"\034\n\010Protocol\022\007\n\003TCP\020\000\022\007\n\003UDP\020\001" +
      "\"e\n\rSecurityLevel\022\010\n\004NONE\020\000\022\r\n\tINTEGRITY\020" +
      "\001\022\031\n\025PRIVACY_AND_INTEGRITY\020\002\022 \n\034STRONG_PR" +
      "IVACY_AND_INTEGRITY\020\003\"0\n\006Format\022\020\n\014UNCOM" +
      "PRESSED\020\000\022\024\n\020ZIPPY_COMPRESSED\020\001\"\237\001\n\010LogLe" +
      "vel\022\014\n\010LOG_NONE\020\000\022\023\n\017LOG_HEADER_ONLY\020\001\022/\n" +
      "+LOG_HEADER_AND_NON_PRIVATE_PAYLOAD_INTERNAL\020\002\022#\n\037LOG_" +
      "HEADER_AND_FILTERED_PAYLOAD\020\003\022\032\n\026LOG_HEADER_AND_PAYLOAD\020\004*\t\010\350\007\020\200\200\200\200\002\"" +
      "\347\004\n\rStreamOptions\022!\n\025client_initial_toke" +
      "ns\030\001 \001(\003:\002-1\022!\n\025server_initial_tokens\030\002 \001" +
      "(\003:\002-1\022<\n\ntoken_unit\030\003 \001(\0162\037.proto2.Strea" +
      "mOptions.TokenUnit:\007MESSAGE\022A\n\016security_" +
      "level\030\004 \001(\0162#.proto2.MethodOptions.Securi" +
      "tyLevel:\004NONE\022\026\n\016security_label\030\005 \001(\t\022\033\n" +
      "\016client_logging\030\006 \001(\005:\003256\022\033\n\016server_logg" +
      "ing\030\007 \001(\005:\003256\022\024\n\010deadline\030\010 \001(\001:\002-1\022\030\n\tf" +
      "ail_fast\030\t \001(\010:\005false\022\'\n\030end_user_creds_r" +
      "equested\030\n \001(\010:\005false\022^\n\tlog_level\030\013 \001(\016" +
      "2\036.proto2.MethodOptions.LogLevel:+LOG_HEA" +
      "DER_AND_NON_PRIVATE_PAYLOAD_INTERNAL\022\031\n\ndeprecated\030! \001(\010:\005fals" +
      "e\022:\n\024uninterpreted_option\030\347\007 \003(\0132\033.proto" +
      "2.UninterpretedOption\"\"\n\tTokenUnit\022\013\n\007ME" +
      "SSAGE\020\000\022\010\n\004BYTE\020\001*\t\010\350\007\020\200\200\200\200\002\"\225\002\n\023Uninterpre" +
      "tedOption\0222\n\004name\030\002 \003(\0132$.proto2.Uninter" +
      "pretedOption.NamePart\022\030\n\020identifier_value" +
      "\030\003 \001(\t\022\032\n\022positive_int_value\030\004 \001(\004\022\032\n\022neg" +
      "ative_int_value\030\005 \001(\003\022\024\n\014double_value\030\006 " +
      "\001(\001\022\024\n\014string_value\030\007 \001(\014\022\027\n\017aggregate_va" +
      "lue\030\010 \001(\t\0323\n\010NamePart\022\021\n\tname_part\030\001 \002(\t" +
      "\022\024\n\014is_extension\030\002 \002(\010\"\314\001\n\016SourceCodeInfo\022" +
      "1\n\010location\030\001 \003(\0132\037.proto2.SourceCodeInfo" +
      ".Location\032\206\001\n\010Location\022\020\n\004path\030\001 \003(\005B\002\020\001\022" +
      "\020\n\004span\030\002 \003(\005B\002\020\001\022\030\n\020leading_comments\030\003 \001" +
      "(\t\022\031\n\021trailing_comments\030\004 \001(\t\022!\n\031leading_" +
      "detached_comments\030\006 \003(\t\"\236\001\n\021GeneratedCod" +
      "eInfo\0228\n\nannotation\030\001 \003(\0132$.proto2.Gener" +
      "atedCodeInfo.Annotation\032O\n\nAnnotation\022\020\n" +
      "\004path\030\001 \003(\005B\002\020\001\022\023\n\013source_file\030\002 \001(\t\022\r\n\005" +
      "begin\030\003 \001(\005\022\013\n\003end\030\004 \001(\005B[\n\023com.google.pro" +
      "tobufB\020DescriptorProtosH\001Z\ndescriptor\340\001\001" +
      "\242\002\003GPB\252\002\032Google.Protobuf.Reflection"
    };
    // The library hands back the finished FileDescriptor only through this callback. It has to be
    // created before the build call, because the library invokes it synchronously inside
    // internalBuildGeneratedFileFrom, after parsing and cross-linking succeed and before that call
    // returns.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Implements the single callback of the library interface. The registry it returns, if
          // there is one, tells the library which extensions to apply when it reparses the
          // descriptor's options.
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // Stores the built root in the static field. This write is what makes the descriptor
            // reachable from other code, because the build call below keeps no reference to it in
            // this class.
            descriptor = root;
            // Returning null supplies no extension registry. The library therefore keeps the
            // options as first parsed and skips the second parse that would resolve custom option
            // extensions.
            return null;
          }
        };
    // Runs the build as the last step of class initialization, so the field is already set when
    // the initializer returns normally. The class literal identifies the owner whose class loader
    // the library would use to load dependency classes. The two empty arrays, for dependency class
    // names and dependency file names, mean the file is built with no imports, so every type name
    // inside the serialized data must resolve within this one file. If parsing, resolution or
    // validation fails, the library throws, the exception leaves the static initializer, and the
    // class stays unusable for the rest of that class loader's lifetime.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        DescriptorProtosInternalDescriptors.class,
        new String[0], new String[0], assigner);
  }
}
