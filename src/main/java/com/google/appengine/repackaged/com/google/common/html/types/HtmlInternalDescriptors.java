package com.google.appengine.repackaged.com.google.common.html.types;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;

/**
 * <p>Holds the {@link Descriptors.FileDescriptor} for the <code>Html</code>
 * proto file, built from embedded descriptor data. </p>
 */
public final class HtmlInternalDescriptors {

  /** The file descriptor for html.proto. */
  public static Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
        "\n" +
        "#webutil/html/types/proto/html.proto\u0012\u0012webutil.html.types\u001a" +
        "$java/com/google/apps/jspb/jspb.proto\u001a<storage/datapol/" +
        "annotations/proto/semantic_annotations.proto\"Y\n\r" +
        "SafeHtmlProto\u0012H\n" +
        "5private_do_not_access_or_else_safe_html_wrapped_value\u0018\u0002 \u0001(\tB\t\b\u0001\u00a0\u00a0\u00f0\u0098\u0001\u00acM\"U\n" +
        "\f" +
        "SafeUrlProto\u0012E\n" +
        "4private_do_not_access_or_else_safe_url_wrapped_value\u0018\u0003 \u0001(\tB\u0007\u00a0\u00a0\u00f0\u0098\u0001\u00acM\"l\n" +
        "\u0017" +
        "TrustedResourceUrlProto\u0012Q\n" +
        "@private_do_not_access_or_else_trusted_resource_url_wrapped_value\u0018\u0004 \u0001(\tB\u0007\u00a0\u00a0\u00f0\u0098\u0001\u00acM\"Y\n" +
        "\u000e" +
        "SafeStyleProto\u0012G\n" +
        "6private_do_not_access_or_else_safe_style_wrapped_value\u0018\u0005 \u0001(\tB\u0007\u00a0\u00a0\u00f0\u0098\u0001\u00acM\"]\n" +
        "\u000f" +
        "SafeScriptProto\u0012J\n" +
        "7private_do_not_access_or_else_safe_script_wrapped_value\u0018\u0006 \u0001(\tB\t\b\u0001\u00a0\u00a0\u00f0\u0098\u0001\u00acM\"f\n" +
        "\u0013" +
        "SafeStyleSheetProto\u0012O\n" +
        "<private_do_not_access_or_else_safe_style_sheet_wrapped_value\u0018\u0007 \u0001(\tB\t\b\u0001\u00a0\u00a0\u00f0\u0098\u0001\u00acM*\u001e\n" +
        "\u0013" +
        "CustomSafeUrlScheme\u0012\u0007\n" +
        "\u0003TEL\u0010\u0000B^\n" +
        "\u001ccom.google.common.html.types\u0010\u0002 \u0002(\u0002B\u0004HtmlP\u0001b\u0013security.html.proto\u00a0\u0001\u0001\u00a2\u0002\u0003WHT\u00b2\u00d2\b\n" +
        "proto.html\u00c0\u00d0\u00a9\u00a6\u0001\u0001"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner () {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        HtmlInternalDescriptors.class,
        new String[] {
            "com.google.apps.jspb.JspbInternalDescriptors",
            "com.google.protos.datapol.SemanticAnnotationsInternalDescriptors",
          },
        new String[] {
            "java/com/google/apps/jspb/jspb.proto",
            "storage/datapol/annotations/proto/semantic_annotations.proto",
          },
        assigner);
  }
}
