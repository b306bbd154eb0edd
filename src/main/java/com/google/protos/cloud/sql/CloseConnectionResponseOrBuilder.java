/*
 * Marker interface shared by CloseConnectionResponse and its Builder.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;

public interface CloseConnectionResponseOrBuilder extends MessageOrBuilder {}
