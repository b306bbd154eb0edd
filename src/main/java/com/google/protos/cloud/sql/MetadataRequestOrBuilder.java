package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;

/**
 * What {@link MetadataRequest} and its builder both answer.
 */
public interface MetadataRequestOrBuilder extends MessageOrBuilder {}
