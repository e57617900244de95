/*
 * Defines checked exceptions for stream-info validation failures. Each exception carries only a
 * message, and the subclasses are distinguished by type.
 */
package com.evritro.app.feature_stream_events.domain;

/**
 * The base class is abstract and extends Exception, so callers must catch or declare it. One catch
 * of this type covers all eight subclasses below.
 */
public abstract class ValidateStreamInfo$StreamInfoException extends Exception {
    public ValidateStreamInfo$StreamInfoException(String str) {
        super(str);
    }

    /**
     * Each subclass passes its message straight to the base constructor and adds no fields, so
     * handlers can only branch on type and message.
     */
    public static final class EmptyTitleException extends ValidateStreamInfo$StreamInfoException {
        public EmptyTitleException(String str) {
            super(str);
        }
    }

    public static final class DateException extends ValidateStreamInfo$StreamInfoException {
        public DateException(String str) {
            super(str);
        }
    }

    public static final class EmptyLocationException extends ValidateStreamInfo$StreamInfoException {
        public EmptyLocationException(String str) {
            super(str);
        }
    }

    public static final class CategoriesException extends ValidateStreamInfo$StreamInfoException {
        public CategoriesException(String str) {
            super(str);
        }
    }

    public static final class ImageException extends ValidateStreamInfo$StreamInfoException {
        public ImageException(String str) {
            super(str);
        }
    }

    public static final class PriceException extends ValidateStreamInfo$StreamInfoException {
        public PriceException(String str) {
            super(str);
        }
    }

    public static final class NoBillingInfoException extends ValidateStreamInfo$StreamInfoException {
        public NoBillingInfoException(String str) {
            super(str);
        }
    }

    public static final class AboutException extends ValidateStreamInfo$StreamInfoException {
        public AboutException(String str) {
            super(str);
        }
    }
}
