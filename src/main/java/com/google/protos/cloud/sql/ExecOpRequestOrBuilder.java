/*
 * Empty interface extending protobuf's MessageOrBuilder; it declares no members of its own.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;

public interface ExecOpRequestOrBuilder extends MessageOrBuilder {}
