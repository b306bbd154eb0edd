// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the elements of a repeated message field inside a builder, each either as a message or,
 * once asked for, as a live element builder. Every change is reported to the parent.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RepeatedFieldBuilder<MType extends GeneratedMessage,
    BType extends GeneratedMessage.Builder, IType extends MessageOrBuilder>
    implements GeneratedMessage.BuilderParent {
  private GeneratedMessage.BuilderParent parent;
  private List<MType> messages;
  /** Whether {@link #messages} is a private copy that may be changed in place. */
  private boolean isMessagesListMutable;
  /** Element builders by index (null where none was asked for), or null before the first. */
  private List<BType> builders;
  private boolean isClean;

  /** Takes over {@code messages}; it is copied before the first change unless mutable. */
  public RepeatedFieldBuilder(List<MType> messages, boolean isMessagesListMutable,
      GeneratedMessage.BuilderParent parent, boolean isClean) {
    this.messages = messages;
    this.isMessagesListMutable = isMessagesListMutable;
    this.parent = parent;
    this.isClean = isClean;
  }

  public void dispose() {
    parent = null;
  }

  public int getCount() {
    return messages.size();
  }

  public boolean isEmpty() {
    return messages.isEmpty();
  }

  public MType getMessage(int index) {
    BType builder = builders == null ? null : builders.get(index);
    return builder == null ? messages.get(index) : (MType) builder.buildPartial();
  }

  /** The element's live builder, made on first request. */
  public BType getBuilder(int index) {
    if (builders == null) {
      builders = new ArrayList<>(Collections.nCopies(messages.size(), null));
    }
    BType builder = builders.get(index);
    if (builder == null) {
      MType message = messages.get(index);
      builder = (BType) message.newBuilderForType(this);
      builder.mergeFrom(message);
      builders.set(index, builder);
    }
    return builder;
  }

  public IType getMessageOrBuilder(int index) {
    BType builder = builders == null ? null : builders.get(index);
    return (IType) (builder == null ? messages.get(index) : builder);
  }

  public RepeatedFieldBuilder<MType, BType, IType> setMessage(int index, MType message) {
    if (message == null) {
      throw new NullPointerException();
    }
    ensureMutableMessageList();
    messages.set(index, message);
    if (builders != null) {
      dispose(builders.set(index, null));
    }
    onChanged();
    return this;
  }

  public RepeatedFieldBuilder<MType, BType, IType> addMessage(MType message) {
    return addMessage(messages.size(), message);
  }

  public RepeatedFieldBuilder<MType, BType, IType> addMessage(int index, MType message) {
    if (message == null) {
      throw new NullPointerException();
    }
    ensureMutableMessageList();
    messages.add(index, message);
    if (builders != null) {
      builders.add(index, null);
    }
    onChanged();
    return this;
  }

  public RepeatedFieldBuilder<MType, BType, IType> addAllMessages(Iterable<? extends MType> values) {
    for (MType message : values) {
      addMessage(message);
    }
    return this;
  }

  /** Appends {@code message} (usually a default instance) and returns its live builder. */
  public BType addBuilder(MType message) {
    return addBuilder(messages.size(), message);
  }

  public BType addBuilder(int index, MType message) {
    addMessage(index, message);
    return getBuilder(index);
  }

  public void remove(int index) {
    ensureMutableMessageList();
    messages.remove(index);
    if (builders != null) {
      dispose(builders.remove(index));
    }
    onChanged();
  }

  public void clear() {
    messages = Collections.emptyList();
    isMessagesListMutable = false;
    if (builders != null) {
      for (BType builder : builders) {
        dispose(builder);
      }
      builders = null;
    }
    onChanged();
  }

  /** The elements for a built message: an unmodifiable list that later changes do not reach. */
  public List<MType> build() {
    isClean = true;
    if (builders != null) {
      ensureMutableMessageList();
      for (int i = 0; i < builders.size(); i++) {
        if (builders.get(i) != null) {
          messages.set(i, (MType) builders.get(i).buildPartial());
        }
      }
    }
    isMessagesListMutable = false;
    return Collections.unmodifiableList(messages);
  }

  public List<MType> getMessageList() {
    List<MType> list = new ArrayList<>();
    for (int i = 0; i < messages.size(); i++) {
      list.add(getMessage(i));
    }
    return Collections.unmodifiableList(list);
  }

  public List<BType> getBuilderList() {
    List<BType> list = new ArrayList<>();
    for (int i = 0; i < messages.size(); i++) {
      list.add(getBuilder(i));
    }
    return Collections.unmodifiableList(list);
  }

  public List<IType> getMessageOrBuilderList() {
    List<IType> list = new ArrayList<>();
    for (int i = 0; i < messages.size(); i++) {
      list.add(getMessageOrBuilder(i));
    }
    return Collections.unmodifiableList(list);
  }

  /** An element builder changed. */
  @Override
  public void markDirty() {
    onChanged();
  }

  private void onChanged() {
    if (isClean && parent != null) {
      parent.markDirty();
    }
    isClean = false;
  }

  private void ensureMutableMessageList() {
    if (!isMessagesListMutable) {
      messages = new ArrayList<>(messages);
      isMessagesListMutable = true;
    }
  }

  private static void dispose(GeneratedMessage.Builder builder) {
    if (builder != null) {
      builder.dispose();
    }
  }
}
