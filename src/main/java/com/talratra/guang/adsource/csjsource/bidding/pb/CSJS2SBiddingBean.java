/*
 * Defines two protocol-buffer message types, Req and Resp, each as an immutable message class with
 * a mutable Builder and a read-only interface that both implement. Req carries a repeated string
 * field adsLots and a string token that must be set before build() succeeds. Resp carries
 * statusCode, reason, desc, price and adm as optional fields, plus two repeated URL string lists.
 * Callers fill a Builder and call build(); build() freezes the builder's lists and translates its
 * presence bits into the message. The message then serializes through writeTo and
 * getSerializedSize, and bytes come back through PARSER, which runs a private stream constructor
 * that keeps unrecognized tags in unknownFields. The descriptors and accessor tables set once in
 * the static block back the reflection-based calls of both messages and both builders.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

/**
 * Holds the file descriptor plus the per-message descriptors and accessor tables that both message
 * classes and their builders read. Its only constructor is private, so the holder is never
 * instantiated and serves only as a namespace for static members and nested types.
 */
public final class CSJS2SBiddingBean {
  /**
   * Descriptor for Req, assigned once in the static block; getDescriptor() on Req and on its
   * Builder both return this same object.
   */
  private static final Descriptors.Descriptor internal_static_Req_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_Req_fieldAccessorTable;
  /**
   * Descriptor for Resp, assigned in the static block right after the Req entries and read the
   * same way by Resp and its Builder.
   */
  private static final Descriptors.Descriptor internal_static_Resp_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_Resp_fieldAccessorTable;

  /**
   * Declared before the static block on purpose: Java runs static initializers in textual order,
   * so this field must already hold a value when the block below calls getDescriptor().
   */
  private static Descriptors.FileDescriptor descriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {}, new Descriptors.FileDescriptor[] {});

  // Message types are looked up by their position in the file descriptor: Req first, Resp second.
  static {
    internal_static_Req_descriptor = getDescriptor().getMessageTypes().get(0);
    // The table is only created here; it is bound to the message and builder classes later, on
    // first use, by ensureFieldAccessorsInitialized in internalGetFieldAccessorTable.
    internal_static_Req_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Req_descriptor, new String[] {});
    internal_static_Resp_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_Resp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Resp_descriptor, new String[] {});
  }

  private CSJS2SBiddingBean() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Forwards to the lite overload. The cast only selects that overload, so both entry points
   * behave the same.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Registers nothing, because neither message declares extensions; both overloads leave the
   * registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Request message. Once built or parsed, its field contents do not change; the only later writes
   * are the String/ByteString caching done inside the token accessors.
   */
  public static final class Req extends GeneratedMessageV3 implements ReqOrBuilder {
    /**
     * Wire field numbers. writeTo and the parsing constructor hard-code the same numbers inside
     * their tags, so changing a constant here alone does not change the encoding.
     */
    public static final int ADSLOTS_FIELD_NUMBER = 1;

    public static final int TOKEN_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits for the message. Only bit 0x1 is used, and it means token was set. The Builder
     * uses a different layout, and buildPartial translates between the two.
     */
    private int bitField0_;

    /**
     * After construction this is either the shared empty list or an unmodifiable view, so readers
     * cannot change a built message through getAdsLotsList.
     */
    private LazyStringList adsLots_;

    /**
     * Holds either a String or the raw ByteString read from the wire, and the accessors switch it
     * between the two forms. It is volatile so that a conversion cached on one thread is seen
     * whole by another.
     */
    private volatile Object token_;

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public static Req getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Req getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CSJS2SBiddingBean.internal_static_Req_descriptor;
    }

    /**
     * Binds the shared Req accessor table to this class and its Builder on the first call; later
     * calls return the already bound table.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CSJS2SBiddingBean.internal_static_Req_fieldAccessorTable.ensureFieldAccessorsInitialized(Req.class, Builder.class);
    }

    /**
     * Returns the internal list itself without a copy, because in every built or parsed Req that
     * list is unmodifiable.
     */
    public ProtocolStringList getAdsLotsList() {
      return this.adsLots_;
    }

    public int getAdsLotsCount() {
      return this.adsLots_.size();
    }

    /**
     * Decodes the element at index to a String. The index must lie within 0 to count minus 1.
     */
    public String getAdsLots(int index) {
      return this.adsLots_.get(index);
    }

    /**
     * Returns the element as UTF-8 bytes, for callers that want to skip String decoding.
     */
    public ByteString getAdsLotsBytes(int index) {
      return this.adsLots_.getByteString(index);
    }

    /**
     * True only if token was set in a builder or read from the wire. The empty-string default
     * alone does not count as set.
     */
    public boolean hasToken() {
      return ((this.bitField0_ & 0x1) != 0);
    }

    /**
     * Decodes a wire ByteString on demand and returns the decoded String.
     */
    public String getToken() {
      Object ref = this.token_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      // The decoded String replaces the bytes only when they are valid UTF-8. Invalid bytes stay
      // stored as bytes, so writeTo re-emits them exactly instead of a lossy decoding, and each
      // call decodes them again.
      if (bs.isValidUtf8())
        this.token_ = s; 
      return s;
    }

    /**
     * The inverse of getToken: a stored String is encoded to UTF-8 once and the ByteString is
     * cached, so repeated serialization does not encode it again.
     */
    public ByteString getTokenBytes() {
      Object ref = this.token_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.token_ = b;
        return b;
      } 
      return (ByteString)ref;
    }

    /**
     * Req has one mandatory field, token. For example, a Req from buildPartial with only adsLots
     * set returns false here, and build() on the same builder would throw instead.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      if (!hasToken()) {
        this.memoizedIsInitialized = 0;
        return false;
      } 
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field number. Each adsLots element is written as its own field-1
     * entry, not packed. token is written only when its presence bit is set, and any unknown
     * fields kept from parsing come last. getRaw passes the stored String or ByteString through
     * without forcing a conversion.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.adsLots_.size(); i++)
        GeneratedMessageV3.writeString(output, 1, this.adsLots_.getRaw(i)); 
      if ((this.bitField0_ & 0x1) != 0)
        GeneratedMessageV3.writeString(output, 2, this.token_); 
      this.unknownFields.writeTo(output);
    }

    /**
     * The size is memoized in memoizedSize, where -1 means not yet computed. Caching holds because
     * a built message never changes its field contents.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      int dataSize = 0;
      for (int j = 0; j < this.adsLots_.size(); j++)
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.adsLots_.getRaw(j)); 
      size += dataSize;
      // Adds one tag byte per adsLots element: field 1 with wire type 2 encodes as tag 10, which
      // fits in one varint byte. For example, adsLots ["ab","c"] gives a dataSize of (1+2)+(1+1)=5
      // plus 2 tag bytes, 7 in all.
      size += 1 * getAdsLotsList().size();
      if ((this.bitField0_ & 0x1) != 0)
        size += GeneratedMessageV3.computeStringSize(2, this.token_); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Compares adsLots element by element, then token presence before the token value, so an unset
     * token never equals a token explicitly set to the empty string. Unknown fields must match
     * too. An argument that is not a Req falls back to the superclass comparison.
     */
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Req))
        return super.equals(obj); 
      Req other = (Req)obj;
      if (!getAdsLotsList().equals(other.getAdsLotsList()))
        return false; 
      if (hasToken() != other.hasToken())
        return false; 
      if (hasToken() && 
        !getToken().equals(other.getToken()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not yet computed, so a message whose hash
     * happens to be 0 is recomputed on each call. Each present field mixes in its field number
     * (times 37) and then its value (times 53), so the same value under different fields hashes
     * differently. Empty lists and an unset token contribute nothing, which matches equals.
     */
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (getAdsLotsCount() > 0) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getAdsLotsList().hashCode();
      } 
      if (hasToken()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getToken().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every byte-based overload delegates to PARSER. PARSER also rejects a result without token,
     * throwing InvalidProtocolBufferException just as it does for malformed bytes.
     */
    public static Req parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Req parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Req parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Req parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Req parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Req parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException, so a failure of the underlying stream
     * surfaces as a plain IOException instead of being wrapped.
     */
    public static Req parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Req parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several Req
     * messages follow one another on the same stream.
     */
    public static Req parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Req parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Req parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Req parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns an empty Builder without running a
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the set fields of prototype into a fresh builder through mergeFrom(Req).
     */
    public static Builder newBuilder(Req prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance because it has nothing to copy. Any other message
     * seeds the builder through mergeFrom, which shares its adsLots list until the builder first
     * changes it.
     */
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so its edits notify the parent through
     * onChanged.
     */
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of Req. Bit 0x1 of bitField0_ means adsLots_ is a private copy this
     * builder may modify, and bit 0x2 means token is set. Lists taken from messages or other
     * builders stay shared and read-only until an edit forces a copy.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqOrBuilder {
      private int bitField0_;

      /**
       * Starts as the shared empty list, which must never be modified. ensureAdsLotsIsMutable
       * replaces it before any write.
       */
      private LazyStringList adsLots_ = LazyStringArrayList.EMPTY;

      /**
       * Holds a String or a ByteString, as in Req; the empty string is the unset default.
       */
      private Object token_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
        return CSJS2SBiddingBean.internal_static_Req_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CSJS2SBiddingBean.internal_static_Req_fieldAccessorTable.ensureFieldAccessorsInitialized(CSJS2SBiddingBean.Req.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Does nothing because Req has no message-typed fields with nested builders that would need
       * creating up front.
       */
      private void maybeForceBuilderInitialization() {}

      /**
       * Resets unknown fields through super.clear, then resets both fields to their defaults. It
       * also clears bit 0x1, so the shared empty list is not treated as owned, and bit 0x2, so
       * token counts as unset.
       */
      public Builder clear() {
        super.clear();
        this.adsLots_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFFE;
        this.token_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return CSJS2SBiddingBean.internal_static_Req_descriptor;
      }

      public CSJS2SBiddingBean.Req getDefaultInstanceForType() {
        return CSJS2SBiddingBean.Req.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception when token was never set. Use buildPartial to
       * get a Req without that check.
       */
      public CSJS2SBiddingBean.Req build() {
        CSJS2SBiddingBean.Req result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      /**
       * Translates builder bits into message bits: builder bit 0x2 (token set) becomes message bit
       * 0x1, while builder bit 0x1 (list owned) has no counterpart. For example, a builder with
       * bitField0_ 0x3 yields a Req with bitField0_ 0x1.
       */
      public CSJS2SBiddingBean.Req buildPartial() {
        CSJS2SBiddingBean.Req result = new CSJS2SBiddingBean.Req(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Freezes an owned list into an unmodifiable view and gives up ownership, so the Req and
        // this builder now share it. A later add on the builder copies the list first via
        // ensureAdsLotsIsMutable, which leaves the built Req unchanged.
        if ((this.bitField0_ & 0x1) != 0) {
          this.adsLots_ = this.adsLots_.getUnmodifiableView();
          this.bitField0_ &= 0xFFFFFFFE;
        } 
        result.adsLots_ = this.adsLots_;
        if ((from_bitField0_ & 0x2) != 0)
          to_bitField0_ |= 0x1; 
        // token_ is copied even when it is unset; in that case the result reads hasToken false and
        // holds the empty default.
        result.token_ = this.token_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      /**
       * This override and the ones around it only narrow the return type to Builder for chaining;
       * the reflective field operations themselves work through the accessor table.
       */
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Takes the typed path when other is a Req. Any other Message goes through the superclass's
       * reflective merge by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof CSJS2SBiddingBean.Req)
          return mergeFrom((CSJS2SBiddingBean.Req)other); 
        super.mergeFrom(other);
        return this;
      }

      /**
       * Merging the default instance is a no-op. Otherwise adsLots are appended, token is
       * overwritten only if other has one set, and unknown fields are merged. For example, if this
       * has adsLots [a] and token x, and other has [b] and token y, the result is [a, b] with
       * token y.
       */
      public Builder mergeFrom(CSJS2SBiddingBean.Req other) {
        if (other == CSJS2SBiddingBean.Req.getDefaultInstance())
          return this; 
        if (!other.adsLots_.isEmpty()) {
          // When this list is empty, it adopts other's list by reference and clears the ownership
          // bit, so the first later write copies the list instead of changing other.
          if (this.adsLots_.isEmpty()) {
            this.adsLots_ = other.adsLots_;
            this.bitField0_ &= 0xFFFFFFFE;
          } else {
            ensureAdsLotsIsMutable();
            this.adsLots_.addAll(other.adsLots_);
          } 
          onChanged();
        } 
        if (other.hasToken()) {
          this.bitField0_ |= 0x2;
          // Copies the stored form, String or ByteString, as it is, without converting.
          this.token_ = other.token_;
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Checks the same single condition as Req.isInitialized, using the builder's own token bit.
       */
      public final boolean isInitialized() {
        return hasToken();
      }

      /**
       * Parses a whole Req from the stream and merges it in. On a parse error the finally block
       * still merges the fields read before the failure, and then the exception is rethrown,
       * unwrapped to the underlying IOException if there was one.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CSJS2SBiddingBean.Req parsedMessage = null;
        try {
          parsedMessage = CSJS2SBiddingBean.Req.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CSJS2SBiddingBean.Req)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      /**
       * Copy-on-write step. The first write after sharing or clearing copies the list into a new
       * LazyStringArrayList and marks it owned; later writes reuse that copy.
       */
      private void ensureAdsLotsIsMutable() {
        if ((this.bitField0_ & 0x1) == 0) {
          this.adsLots_ = new LazyStringArrayList(this.adsLots_);
          this.bitField0_ |= 0x1;
        } 
      }

      /**
       * Returns a read-only view instead of the internal list, because later builder calls may
       * still modify that list.
       */
      public ProtocolStringList getAdsLotsList() {
        return this.adsLots_.getUnmodifiableView();
      }

      public int getAdsLotsCount() {
        return this.adsLots_.size();
      }

      public String getAdsLots(int index) {
        return this.adsLots_.get(index);
      }

      public ByteString getAdsLotsBytes(int index) {
        return this.adsLots_.getByteString(index);
      }

      /**
       * Replaces the element at index. null is rejected, and index must lie within the current
       * list.
       */
      public Builder setAdsLots(int index, String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureAdsLotsIsMutable();
        this.adsLots_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addAdsLots(String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureAdsLotsIsMutable();
        this.adsLots_.add(value);
        onChanged();
        return this;
      }

      /**
       * Takes ownership of the list first, then appends the values in iteration order.
       */
      public Builder addAllAdsLots(Iterable<String> values) {
        ensureAdsLotsIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.adsLots_);
        onChanged();
        return this;
      }

      /**
       * Points at the shared empty list instead of clearing the old list in place, because the old
       * list may be shared with a built message.
       */
      public Builder clearAdsLots() {
        this.adsLots_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFFE;
        onChanged();
        return this;
      }

      /**
       * Stores the raw bytes without checking that they are valid UTF-8; getAdsLots decodes them
       * later.
       */
      public Builder addAdsLotsBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureAdsLotsIsMutable();
        this.adsLots_.add(value);
        onChanged();
        return this;
      }

      public boolean hasToken() {
        return ((this.bitField0_ & 0x2) != 0);
      }

      /**
       * Same decode-and-cache rule as Req.getToken, applied to the builder's copy of the field.
       */
      public String getToken() {
        Object ref = this.token_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8())
            this.token_ = s; 
          return s;
        } 
        return (String)ref;
      }

      public ByteString getTokenBytes() {
        Object ref = this.token_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.token_ = b;
          return b;
        } 
        return (ByteString)ref;
      }

      /**
       * Rejects null, then stores the String and marks token as set.
       */
      public Builder setToken(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x2;
        this.token_ = value;
        onChanged();
        return this;
      }

      /**
       * Restores the default value taken from the default instance, which is the empty string, and
       * clears the presence bit. After this, hasToken is false and build() throws until token is
       * set again.
       */
      public Builder clearToken() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.token_ = CSJS2SBiddingBean.Req.getDefaultInstance().getToken();
        onChanged();
        return this;
      }

      /**
       * Stores the bytes as given, with no UTF-8 check. Invalid bytes are returned still encoded
       * when read back through getToken.
       */
      public Builder setTokenBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x2;
        this.token_ = value;
        onChanged();
        return this;
      }
    }

    /**
     * Used by buildPartial, which fills in the fields after this call; super takes the builder's
     * unknown fields.
     */
    private Req(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Builds the default form: an empty list, an empty token and no presence bits.
     * DEFAULT_INSTANCE uses it, and the parsing constructor starts from it.
     */
    private Req() {
      this.adsLots_ = LazyStringArrayList.EMPTY;
      this.token_ = "";
    }

    /**
     * Creates an empty Req through the private no-argument constructor.
     */
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Req();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField returns false. A tag
     * combines the field number and the wire type as number*8+type, so 10 is field 1 and 18 is
     * field 2, both length-delimited. Unrecognized tags are kept in unknownFields, so writeTo
     * writes them back out.
     */
    private Req(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Fails fast on a null registry, even though Req has no extensions to look up.
      Objects.requireNonNull(extensionRegistry);
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          ByteString bs;
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 10:
              bs = input.readBytes();
              // Replaces the shared empty list with a fresh one on the first adsLots entry only.
              // mutable_bitField0_ tracks this, separately from the presence bits in bitField0_.
              if ((mutable_bitField0_ & 0x1) == 0) {
                this.adsLots_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x1;
              } 
              // Stores the raw bytes; decoding to String happens later, on access.
              this.adsLots_.add(bs);
              continue;
            case 18:
              bs = input.readBytes();
              // A repeated token tag overwrites the earlier value, so the last one wins.
              this.bitField0_ |= 0x1;
              this.token_ = bs;
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so callers such as
        // Builder.mergeFrom can keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps any other I/O failure the same way, so callers see one exception type that carries
        // the unfinished message.
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message ends up with an
        // unmodifiable list and built unknown fields.
        if ((mutable_bitField0_ & 0x1) != 0)
          this.adsLots_ = this.adsLots_.getUnmodifiableView(); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }

    /**
     * Shared default instance with an empty list, an empty token and no presence bits.
     * getDefaultInstance returns it, and mergeFrom compares against it by identity to skip merges
     * that would change nothing.
     */
    private static final Req DEFAULT_INSTANCE = new Req();

    @Deprecated
    public static final Parser<Req> PARSER = new AbstractParser<Req>() {
        public CSJS2SBiddingBean.Req parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new CSJS2SBiddingBean.Req(input, extensionRegistry);
        }
      };

    public static Parser<Req> parser() {
      return PARSER;
    }

    public Parser<Req> getParserForType() {
      return PARSER;
    }
  }

  /**
   * Read-only view implemented by both Req and its Builder, so code can inspect either one without
   * building.
   */
  public static interface ReqOrBuilder extends MessageOrBuilder {
    List<String> getAdsLotsList();

    int getAdsLotsCount();

    String getAdsLots(int index);

    ByteString getAdsLotsBytes(int index);

    boolean hasToken();

    String getToken();

    ByteString getTokenBytes();
  }

  /**
   * Response message with five optional scalar or string fields (numbers 1 to 5) and two repeated
   * string lists (6 and 7). It has no mandatory fields, so missing values never make build() fail.
   */
  public static final class Resp extends GeneratedMessageV3 implements RespOrBuilder {
    public static final int STATUSCODE_FIELD_NUMBER = 1;

    public static final int REASON_FIELD_NUMBER = 2;

    public static final int DESC_FIELD_NUMBER = 3;

    public static final int PRICE_FIELD_NUMBER = 4;

    public static final int ADM_FIELD_NUMBER = 5;

    public static final int WINNOTICEURL_FIELD_NUMBER = 6;

    public static final int LOSSNOTICEURL_FIELD_NUMBER = 7;

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits: 0x1 statusCode, 0x2 reason, 0x4 desc, 0x8 price, 0x10 adm. The lists have no
     * presence bit; an empty list stands for absence.
     */
    private int bitField0_;

    private long statusCode_;

    private int reason_;

    /**
     * Holds a String or a ByteString, with the same conversion rules as Req.token_; adm_ works the
     * same way.
     */
    private volatile Object desc_;

    private double price_;

    private volatile Object adm_;

    /**
     * After construction this is the shared empty list or an unmodifiable view, as with
     * Req.adsLots_; the same holds for lossNoticeUrl_.
     */
    private LazyStringList winNoticeUrl_;

    private LazyStringList lossNoticeUrl_;

    private byte memoizedIsInitialized = -1;

    public static Resp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public Resp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return CSJS2SBiddingBean.internal_static_Resp_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CSJS2SBiddingBean.internal_static_Resp_fieldAccessorTable.ensureFieldAccessorsInitialized(Resp.class, Builder.class);
    }

    public boolean hasStatusCode() {
      return ((this.bitField0_ & 0x1) != 0);
    }

    /**
     * Returns 0 when the field is unset; use hasStatusCode to tell an unset field from an explicit
     * 0.
     */
    public long getStatusCode() {
      return this.statusCode_;
    }

    public boolean hasReason() {
      return ((this.bitField0_ & 0x2) != 0);
    }

    /**
     * Returns 0 when the field is unset; hasReason tells the two cases apart.
     */
    public int getReason() {
      return this.reason_;
    }

    public boolean hasDesc() {
      return ((this.bitField0_ & 0x4) != 0);
    }

    /**
     * Decodes and caches the value only when the bytes are valid UTF-8, as Req.getToken does;
     * getAdm follows the same rule.
     */
    public String getDesc() {
      Object ref = this.desc_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8())
        this.desc_ = s; 
      return s;
    }

    public ByteString getDescBytes() {
      Object ref = this.desc_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.desc_ = b;
        return b;
      } 
      return (ByteString)ref;
    }

    public boolean hasPrice() {
      return ((this.bitField0_ & 0x8) != 0);
    }

    /**
     * Returns 0.0 when the field is unset; hasPrice tells the two cases apart.
     */
    public double getPrice() {
      return this.price_;
    }

    public boolean hasAdm() {
      return ((this.bitField0_ & 0x10) != 0);
    }

    public String getAdm() {
      Object ref = this.adm_;
      if (ref instanceof String)
        return (String)ref; 
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8())
        this.adm_ = s; 
      return s;
    }

    public ByteString getAdmBytes() {
      Object ref = this.adm_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.adm_ = b;
        return b;
      } 
      return (ByteString)ref;
    }

    /**
     * Returns the internal list directly, as Req.getAdsLotsList does; the loss list accessor
     * behaves the same way.
     */
    public ProtocolStringList getWinNoticeUrlList() {
      return this.winNoticeUrl_;
    }

    public int getWinNoticeUrlCount() {
      return this.winNoticeUrl_.size();
    }

    public String getWinNoticeUrl(int index) {
      return this.winNoticeUrl_.get(index);
    }

    public ByteString getWinNoticeUrlBytes(int index) {
      return this.winNoticeUrl_.getByteString(index);
    }

    public ProtocolStringList getLossNoticeUrlList() {
      return this.lossNoticeUrl_;
    }

    public int getLossNoticeUrlCount() {
      return this.lossNoticeUrl_.size();
    }

    public String getLossNoticeUrl(int index) {
      return this.lossNoticeUrl_.get(index);
    }

    public ByteString getLossNoticeUrlBytes(int index) {
      return this.lossNoticeUrl_.getByteString(index);
    }

    /**
     * Resp has no mandatory fields, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the present fields, in ascending field number. statusCode is written as an int64
     * varint, reason as an int32 varint and price as a fixed 8-byte double. Each winNoticeUrl and
     * lossNoticeUrl element becomes a separate entry, and unknown fields come last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 0x1) != 0)
        output.writeInt64(1, this.statusCode_); 
      if ((this.bitField0_ & 0x2) != 0)
        output.writeInt32(2, this.reason_); 
      if ((this.bitField0_ & 0x4) != 0)
        GeneratedMessageV3.writeString(output, 3, this.desc_); 
      if ((this.bitField0_ & 0x8) != 0)
        output.writeDouble(4, this.price_); 
      if ((this.bitField0_ & 0x10) != 0)
        GeneratedMessageV3.writeString(output, 5, this.adm_); 
      int i;
      for (i = 0; i < this.winNoticeUrl_.size(); i++)
        GeneratedMessageV3.writeString(output, 6, this.winNoticeUrl_.getRaw(i)); 
      for (i = 0; i < this.lossNoticeUrl_.size(); i++)
        GeneratedMessageV3.writeString(output, 7, this.lossNoticeUrl_.getRaw(i)); 
      this.unknownFields.writeTo(output);
    }

    /**
     * Memoized in the same way as Req. For example, with only statusCode 200 and price 1.5 set,
     * statusCode takes 1 tag byte plus 2 varint bytes (200 exceeds 127) for 3 bytes, and price
     * takes 1 tag byte plus 8 for 9, a total of 12.
     */
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if ((this.bitField0_ & 0x1) != 0)
        size += 
          CodedOutputStream.computeInt64Size(1, this.statusCode_); 
      if ((this.bitField0_ & 0x2) != 0)
        size += 
          CodedOutputStream.computeInt32Size(2, this.reason_); 
      if ((this.bitField0_ & 0x4) != 0)
        size += GeneratedMessageV3.computeStringSize(3, this.desc_); 
      if ((this.bitField0_ & 0x8) != 0)
        size += 
          CodedOutputStream.computeDoubleSize(4, this.price_); 
      if ((this.bitField0_ & 0x10) != 0)
        size += GeneratedMessageV3.computeStringSize(5, this.adm_); 
      int dataSize = 0;
      for (int i = 0; i < this.winNoticeUrl_.size(); i++)
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.winNoticeUrl_.getRaw(i)); 
      size += dataSize;
      // Adds one tag byte per element: field 6 length-delimited is tag 50, and field 7 (below) is
      // tag 58, both under 128.
      size += 1 * getWinNoticeUrlList().size();
      dataSize = 0;
      for (int j = 0; j < this.lossNoticeUrl_.size(); j++)
        dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.lossNoticeUrl_.getRaw(j)); 
      size += dataSize;
      size += 1 * getLossNoticeUrlList().size();
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * For each optional field, presence must match before the values are compared. price is
     * compared by its bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof Resp))
        return super.equals(obj); 
      Resp other = (Resp)obj;
      if (hasStatusCode() != other.hasStatusCode())
        return false; 
      if (hasStatusCode() && 
        getStatusCode() != other
        .getStatusCode())
        return false; 
      if (hasReason() != other.hasReason())
        return false; 
      if (hasReason() && 
        getReason() != other
        .getReason())
        return false; 
      if (hasDesc() != other.hasDesc())
        return false; 
      if (hasDesc() && 
        
        !getDesc().equals(other
          .getDesc()))
        return false; 
      if (hasPrice() != other.hasPrice())
        return false; 
      if (hasPrice() && 
        
        Double.doubleToLongBits(getPrice()) != Double.doubleToLongBits(other
          .getPrice()))
        return false; 
      if (hasAdm() != other.hasAdm())
        return false; 
      if (hasAdm() && 
        !getAdm().equals(other.getAdm()))
        return false; 
      if (!getWinNoticeUrlList().equals(other.getWinNoticeUrlList()))
        return false; 
      if (!getLossNoticeUrlList().equals(other.getLossNoticeUrlList()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }

    /**
     * Uses the same scheme as Req.hashCode. price is hashed through its bit pattern to stay
     * consistent with equals, and Internal.hashLong folds the 64-bit values into an int.
     */
    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasStatusCode()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + Internal.hashLong(
            getStatusCode());
      } 
      if (hasReason()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getReason();
      } 
      if (hasDesc()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getDesc().hashCode();
      } 
      if (hasPrice()) {
        hash = 37 * hash + 4;
        hash = 53 * hash + Internal.hashLong(
            Double.doubleToLongBits(getPrice()));
      } 
      if (hasAdm()) {
        hash = 37 * hash + 5;
        hash = 53 * hash + getAdm().hashCode();
      } 
      if (getWinNoticeUrlCount() > 0) {
        hash = 37 * hash + 6;
        hash = 53 * hash + getWinNoticeUrlList().hashCode();
      } 
      if (getLossNoticeUrlCount() > 0) {
        hash = 37 * hash + 7;
        hash = 53 * hash + getLossNoticeUrlList().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * The initialization check PARSER applies always passes for Resp, so only malformed input
     * makes these methods throw.
     */
    public static Resp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Resp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Resp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Resp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Resp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Resp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Resp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Resp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Resp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Resp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Resp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Resp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Resp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance. Other messages seed the builder through
     * mergeFrom(Resp), and both URL lists stay shared until the builder edits them.
     */
    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Bits 0x1 to 0x10 mark presence with the same layout as Resp. Bits 0x20 and 0x40 mark
     * winNoticeUrl_ and lossNoticeUrl_ as owned copies, under the same copy-on-write rules as
     * Req.Builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RespOrBuilder {
      private int bitField0_;

      private long statusCode_;

      private int reason_;

      private Object desc_ = "";

      private double price_;

      private Object adm_ = "";

      private LazyStringList winNoticeUrl_ = LazyStringArrayList.EMPTY;

      private LazyStringList lossNoticeUrl_ = LazyStringArrayList.EMPTY;

      public static final Descriptors.Descriptor getDescriptor() {
        return CSJS2SBiddingBean.internal_static_Resp_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CSJS2SBiddingBean.internal_static_Resp_fieldAccessorTable.ensureFieldAccessorsInitialized(CSJS2SBiddingBean.Resp.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      /**
       * Resets every field to its default and clears all seven bits, so both lists go back to the
       * shared empty list and count as not owned.
       */
      public Builder clear() {
        super.clear();
        this.statusCode_ = 0L;
        this.bitField0_ &= 0xFFFFFFFE;
        this.reason_ = 0;
        this.bitField0_ &= 0xFFFFFFFD;
        this.desc_ = "";
        this.bitField0_ &= 0xFFFFFFFB;
        this.price_ = 0.0D;
        this.bitField0_ &= 0xFFFFFFF7;
        this.adm_ = "";
        this.bitField0_ &= 0xFFFFFFEF;
        this.winNoticeUrl_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFDF;
        this.lossNoticeUrl_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFBF;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return CSJS2SBiddingBean.internal_static_Resp_descriptor;
      }

      public CSJS2SBiddingBean.Resp getDefaultInstanceForType() {
        return CSJS2SBiddingBean.Resp.getDefaultInstance();
      }

      /**
       * Resp.isInitialized always returns true, so this returns the buildPartial result without
       * throwing.
       */
      public CSJS2SBiddingBean.Resp build() {
        CSJS2SBiddingBean.Resp result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      /**
       * Presence bits 0x1 to 0x10 pass through unchanged. Scalars are copied only when set, so the
       * result otherwise keeps its defaults, while desc_ and adm_ are copied unconditionally. Bits
       * 0x20 and 0x40 are not passed on; for example, builder bits 0x25 (statusCode, desc, owned
       * winNoticeUrl) give result bits 0x5.
       */
      public CSJS2SBiddingBean.Resp buildPartial() {
        CSJS2SBiddingBean.Resp result = new CSJS2SBiddingBean.Resp(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) != 0) {
          result.statusCode_ = this.statusCode_;
          to_bitField0_ |= 0x1;
        } 
        if ((from_bitField0_ & 0x2) != 0) {
          result.reason_ = this.reason_;
          to_bitField0_ |= 0x2;
        } 
        if ((from_bitField0_ & 0x4) != 0)
          to_bitField0_ |= 0x4; 
        result.desc_ = this.desc_;
        if ((from_bitField0_ & 0x8) != 0) {
          result.price_ = this.price_;
          to_bitField0_ |= 0x8;
        } 
        if ((from_bitField0_ & 0x10) != 0)
          to_bitField0_ |= 0x10; 
        result.adm_ = this.adm_;
        // Freezes each owned list and gives up ownership, so the built Resp and this builder share
        // it until the next edit copies it.
        if ((this.bitField0_ & 0x20) != 0) {
          this.winNoticeUrl_ = this.winNoticeUrl_.getUnmodifiableView();
          this.bitField0_ &= 0xFFFFFFDF;
        } 
        result.winNoticeUrl_ = this.winNoticeUrl_;
        if ((this.bitField0_ & 0x40) != 0) {
          this.lossNoticeUrl_ = this.lossNoticeUrl_.getUnmodifiableView();
          this.bitField0_ &= 0xFFFFFFBF;
        } 
        result.lossNoticeUrl_ = this.lossNoticeUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Takes the typed path when other is a Resp; any other Message goes through the superclass's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof CSJS2SBiddingBean.Resp)
          return mergeFrom((CSJS2SBiddingBean.Resp)other); 
        super.mergeFrom(other);
        return this;
      }

      /**
       * Scalars go through their setters, which set presence and notify the parent; desc and adm
       * copy the stored form directly. Lists are appended, or adopt other's list by reference when
       * this one is empty. For example, if this has statusCode 1 and winNoticeUrl [u1], and other
       * has statusCode 2, no price and [u2], the result has statusCode 2 and [u1, u2], and price
       * stays as it was.
       */
      public Builder mergeFrom(CSJS2SBiddingBean.Resp other) {
        if (other == CSJS2SBiddingBean.Resp.getDefaultInstance())
          return this; 
        if (other.hasStatusCode())
          setStatusCode(other.getStatusCode()); 
        if (other.hasReason())
          setReason(other.getReason()); 
        if (other.hasDesc()) {
          this.bitField0_ |= 0x4;
          this.desc_ = other.desc_;
          onChanged();
        } 
        if (other.hasPrice())
          setPrice(other.getPrice()); 
        if (other.hasAdm()) {
          this.bitField0_ |= 0x10;
          this.adm_ = other.adm_;
          onChanged();
        } 
        if (!other.winNoticeUrl_.isEmpty()) {
          if (this.winNoticeUrl_.isEmpty()) {
            this.winNoticeUrl_ = other.winNoticeUrl_;
            this.bitField0_ &= 0xFFFFFFDF;
          } else {
            ensureWinNoticeUrlIsMutable();
            this.winNoticeUrl_.addAll(other.winNoticeUrl_);
          } 
          onChanged();
        } 
        if (!other.lossNoticeUrl_.isEmpty()) {
          if (this.lossNoticeUrl_.isEmpty()) {
            this.lossNoticeUrl_ = other.lossNoticeUrl_;
            this.bitField0_ &= 0xFFFFFFBF;
          } else {
            ensureLossNoticeUrlIsMutable();
            this.lossNoticeUrl_.addAll(other.lossNoticeUrl_);
          } 
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the fields read before the failure are still merged in the finally block,
       * and then the exception is rethrown.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        CSJS2SBiddingBean.Resp parsedMessage = null;
        try {
          parsedMessage = CSJS2SBiddingBean.Resp.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CSJS2SBiddingBean.Resp)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      public boolean hasStatusCode() {
        return ((this.bitField0_ & 0x1) != 0);
      }

      public long getStatusCode() {
        return this.statusCode_;
      }

      /**
       * Marks the field present even for 0, so hasStatusCode becomes true and writeTo writes the
       * value.
       */
      public Builder setStatusCode(long value) {
        this.bitField0_ |= 0x1;
        this.statusCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears presence and restores 0, so writeTo skips the field.
       */
      public Builder clearStatusCode() {
        this.bitField0_ &= 0xFFFFFFFE;
        this.statusCode_ = 0L;
        onChanged();
        return this;
      }

      public boolean hasReason() {
        return ((this.bitField0_ & 0x2) != 0);
      }

      public int getReason() {
        return this.reason_;
      }

      public Builder setReason(int value) {
        this.bitField0_ |= 0x2;
        this.reason_ = value;
        onChanged();
        return this;
      }

      public Builder clearReason() {
        this.bitField0_ &= 0xFFFFFFFD;
        this.reason_ = 0;
        onChanged();
        return this;
      }

      public boolean hasDesc() {
        return ((this.bitField0_ & 0x4) != 0);
      }

      public String getDesc() {
        Object ref = this.desc_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8())
            this.desc_ = s; 
          return s;
        } 
        return (String)ref;
      }

      public ByteString getDescBytes() {
        Object ref = this.desc_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.desc_ = b;
          return b;
        } 
        return (ByteString)ref;
      }

      public Builder setDesc(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x4;
        this.desc_ = value;
        onChanged();
        return this;
      }

      /**
       * Restores the empty default taken from the default instance and clears bit 0x4; clearAdm
       * does the same with bit 0x10.
       */
      public Builder clearDesc() {
        this.bitField0_ &= 0xFFFFFFFB;
        this.desc_ = CSJS2SBiddingBean.Resp.getDefaultInstance().getDesc();
        onChanged();
        return this;
      }

      /**
       * Stores the bytes without a UTF-8 check; getDesc decodes them later.
       */
      public Builder setDescBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x4;
        this.desc_ = value;
        onChanged();
        return this;
      }

      public boolean hasPrice() {
        return ((this.bitField0_ & 0x8) != 0);
      }

      public double getPrice() {
        return this.price_;
      }

      /**
       * Stores any double, including NaN or a negative value, and marks it present.
       */
      public Builder setPrice(double value) {
        this.bitField0_ |= 0x8;
        this.price_ = value;
        onChanged();
        return this;
      }

      public Builder clearPrice() {
        this.bitField0_ &= 0xFFFFFFF7;
        this.price_ = 0.0D;
        onChanged();
        return this;
      }

      public boolean hasAdm() {
        return ((this.bitField0_ & 0x10) != 0);
      }

      public String getAdm() {
        Object ref = this.adm_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8())
            this.adm_ = s; 
          return s;
        } 
        return (String)ref;
      }

      public ByteString getAdmBytes() {
        Object ref = this.adm_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.adm_ = b;
          return b;
        } 
        return (ByteString)ref;
      }

      public Builder setAdm(String value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x10;
        this.adm_ = value;
        onChanged();
        return this;
      }

      public Builder clearAdm() {
        this.bitField0_ &= 0xFFFFFFEF;
        this.adm_ = CSJS2SBiddingBean.Resp.getDefaultInstance().getAdm();
        onChanged();
        return this;
      }

      public Builder setAdmBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField0_ |= 0x10;
        this.adm_ = value;
        onChanged();
        return this;
      }

      /**
       * Copy-on-write step for winNoticeUrl_, guarded by bit 0x20 in the same way as
       * ensureAdsLotsIsMutable.
       */
      private void ensureWinNoticeUrlIsMutable() {
        if ((this.bitField0_ & 0x20) == 0) {
          this.winNoticeUrl_ = new LazyStringArrayList(this.winNoticeUrl_);
          this.bitField0_ |= 0x20;
        } 
      }

      /**
       * Returns a read-only view, because this builder may still change the underlying list.
       */
      public ProtocolStringList getWinNoticeUrlList() {
        return this.winNoticeUrl_.getUnmodifiableView();
      }

      public int getWinNoticeUrlCount() {
        return this.winNoticeUrl_.size();
      }

      public String getWinNoticeUrl(int index) {
        return this.winNoticeUrl_.get(index);
      }

      public ByteString getWinNoticeUrlBytes(int index) {
        return this.winNoticeUrl_.getByteString(index);
      }

      public Builder setWinNoticeUrl(int index, String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureWinNoticeUrlIsMutable();
        this.winNoticeUrl_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addWinNoticeUrl(String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureWinNoticeUrlIsMutable();
        this.winNoticeUrl_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllWinNoticeUrl(Iterable<String> values) {
        ensureWinNoticeUrlIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.winNoticeUrl_);
        onChanged();
        return this;
      }

      /**
       * Points at the shared empty list instead of clearing in place, because a built Resp may
       * still share the old list.
       */
      public Builder clearWinNoticeUrl() {
        this.winNoticeUrl_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFDF;
        onChanged();
        return this;
      }

      public Builder addWinNoticeUrlBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureWinNoticeUrlIsMutable();
        this.winNoticeUrl_.add(value);
        onChanged();
        return this;
      }

      /**
       * Copy-on-write step for lossNoticeUrl_, guarded by bit 0x40.
       */
      private void ensureLossNoticeUrlIsMutable() {
        if ((this.bitField0_ & 0x40) == 0) {
          this.lossNoticeUrl_ = new LazyStringArrayList(this.lossNoticeUrl_);
          this.bitField0_ |= 0x40;
        } 
      }

      public ProtocolStringList getLossNoticeUrlList() {
        return this.lossNoticeUrl_.getUnmodifiableView();
      }

      public int getLossNoticeUrlCount() {
        return this.lossNoticeUrl_.size();
      }

      public String getLossNoticeUrl(int index) {
        return this.lossNoticeUrl_.get(index);
      }

      public ByteString getLossNoticeUrlBytes(int index) {
        return this.lossNoticeUrl_.getByteString(index);
      }

      public Builder setLossNoticeUrl(int index, String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureLossNoticeUrlIsMutable();
        this.lossNoticeUrl_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addLossNoticeUrl(String value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureLossNoticeUrlIsMutable();
        this.lossNoticeUrl_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllLossNoticeUrl(Iterable<String> values) {
        ensureLossNoticeUrlIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.lossNoticeUrl_);
        onChanged();
        return this;
      }

      /**
       * Replaces the list with the shared empty list and drops ownership, for the same sharing
       * reason as clearWinNoticeUrl.
       */
      public Builder clearLossNoticeUrl() {
        this.lossNoticeUrl_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= 0xFFFFFFBF;
        onChanged();
        return this;
      }

      public Builder addLossNoticeUrlBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        ensureLossNoticeUrlIsMutable();
        this.lossNoticeUrl_.add(value);
        onChanged();
        return this;
      }
    }

    /**
     * Used by buildPartial, which sets the fields and presence bits after this call.
     */
    private Resp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Default form: empty strings, empty lists, zero scalars and no presence bits.
     */
    private Resp() {
      this.desc_ = "";
      this.adm_ = "";
      this.winNoticeUrl_ = LazyStringArrayList.EMPTY;
      this.lossNoticeUrl_ = LazyStringArrayList.EMPTY;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Resp();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Tags decode as field*8+wire type. 8 and 16 are varints for fields 1 and 2; 26, 42, 50 and 58
     * are length-delimited fields 3, 5, 6 and 7; and 33 is field 4 as a fixed 64-bit value read as
     * a double. Repeated scalar tags overwrite, so the last one wins.
     */
    private Resp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          ByteString bs;
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              continue;
            case 8:
              this.bitField0_ |= 0x1;
              this.statusCode_ = input.readInt64();
              continue;
            case 16:
              this.bitField0_ |= 0x2;
              this.reason_ = input.readInt32();
              continue;
            case 26:
              bs = input.readBytes();
              this.bitField0_ |= 0x4;
              this.desc_ = bs;
              continue;
            case 33:
              this.bitField0_ |= 0x8;
              this.price_ = input.readDouble();
              continue;
            case 42:
              bs = input.readBytes();
              this.bitField0_ |= 0x10;
              this.adm_ = bs;
              continue;
            case 50:
              bs = input.readBytes();
              // Creates a fresh list on the first entry only, tracked in mutable_bitField0_, so
              // the shared empty list is never written to; the loss list below follows the same
              // rule.
              if ((mutable_bitField0_ & 0x20) == 0) {
                this.winNoticeUrl_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x20;
              } 
              this.winNoticeUrl_.add(bs);
              continue;
            case 58:
              bs = input.readBytes();
              if ((mutable_bitField0_ & 0x40) == 0) {
                this.lossNoticeUrl_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x40;
              } 
              this.lossNoticeUrl_.add(bs);
              continue;
          } 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs whether or not parsing failed, so an unfinished message attached to an exception
        // still has unmodifiable lists and built unknown fields.
        if ((mutable_bitField0_ & 0x20) != 0)
          this.winNoticeUrl_ = this.winNoticeUrl_.getUnmodifiableView(); 
        if ((mutable_bitField0_ & 0x40) != 0)
          this.lossNoticeUrl_ = this.lossNoticeUrl_.getUnmodifiableView(); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }

    /**
     * Shared default instance. getDefaultInstance returns it, and mergeFrom compares against it by
     * identity to skip merges that would change nothing.
     */
    private static final Resp DEFAULT_INSTANCE = new Resp();

    @Deprecated
    public static final Parser<Resp> PARSER = new AbstractParser<Resp>() {
        public CSJS2SBiddingBean.Resp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new CSJS2SBiddingBean.Resp(input, extensionRegistry);
        }
      };

    public static Parser<Resp> parser() {
      return PARSER;
    }

    public Parser<Resp> getParserForType() {
      return PARSER;
    }
  }

  /**
   * Read-only view implemented by both Resp and its Builder, so callers can inspect either one
   * without building.
   */
  public static interface RespOrBuilder extends MessageOrBuilder {
    boolean hasStatusCode();

    long getStatusCode();

    boolean hasReason();

    int getReason();

    boolean hasDesc();

    String getDesc();

    ByteString getDescBytes();

    boolean hasPrice();

    double getPrice();

    boolean hasAdm();

    String getAdm();

    ByteString getAdmBytes();

    List<String> getWinNoticeUrlList();

    int getWinNoticeUrlCount();

    String getWinNoticeUrl(int index);

    ByteString getWinNoticeUrlBytes(int index);

    List<String> getLossNoticeUrlList();

    int getLossNoticeUrlCount();

    String getLossNoticeUrl(int index);

    ByteString getLossNoticeUrlBytes(int index);
  }
}
