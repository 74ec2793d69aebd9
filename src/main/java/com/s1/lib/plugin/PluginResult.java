/*
 * Holds the outcome of a plugin call: a Status plus an optional payload, which is kept both as the
 * original object and as text. Each constructor sets the type code from the kind of payload it
 * receives and uses TYPE_NULL whenever that payload reference is null. It derives the text with
 * toString or String.valueOf, except that the Status-only constructor uses a fixed name per status
 * as both text and value. The Gson helpers build an OK result from any object's JSON tree, or
 * decode the stored text back into a given type.
 */
package com.s1.lib.plugin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Plugin result
 */
public final class PluginResult {

	/**
	 * Plugin status
	 */
	public static enum Status {
		/**
		 * Ok
		 */
		OK,

		/**
		 * Error
		 */
		ERROR,

		/**
		 * Cancel
		 */
		CANCEL,

		/**
		 * Wait
		 */
		WAIT,

		/**
		 * 跳转
		 */
		SHIFT;
	}

	/**
	 * String
	 */
	public static final int TYPE_STRING = 1;

	/**
	 * Json array
	 */
	public static final int TYPE_JSON_ARRAY = 2;

	/**
	 * Json element
	 */
	public static final int TYPE_JSON_ELEMENT = 3;

	/**
	 * Number
	 */
	public static final int TYPE_NUMBER = 4;

	/**
	 * Boolean
	 */
	public static final int TYPE_BOOLEAN = 5;

	/**
	 * Null
	 */
	public static final int TYPE_NULL = 6;

	/**
	 * Map object.
	 */
	public static final int TYPE_MAP = 7;

	/**
	 * Other object
	 */
	public static final int TYPE_OBJECT = 8;

	// Status message
	private static String[] statusNames = { "OK", "Error", "Cancel", "Wait", "Shift" };

	// Status
	private final Status status;

	// Data value type
	private final int type;

	// String result
	private String text;

	// Object value of the data value
	private Object value;

	/**
	 * Create instance
	 */
	public PluginResult(final Status status) {
		// Looks up the text by ordinal, so statusNames must list the names in enum order; for
		// example, Status.CANCEL has ordinal 2 and gives "Cancel".
		this(status, statusNames[status.ordinal()]);
	}

	public PluginResult(final Status status, final String text) {
		this.status = status;
		// A null text still produces a result, typed TYPE_NULL, with null text and value.
		this.type = text == null ? TYPE_NULL : TYPE_STRING;
		this.text = text;
		this.value = text;
	}

	private PluginResult(final Status status, final JsonElement element) {
		this.status = status;
		this.type = element == null ? TYPE_NULL : TYPE_JSON_ELEMENT;
		this.text = element == null ? null : element.toString();
		this.value = element;
	}

	public PluginResult(final Status status, final JsonArray array) {
		this.status = status;
		this.type = array == null ? TYPE_NULL : TYPE_JSON_ARRAY;
		this.text = array == null ? null : array.toString();
		this.value = array;
	}

	/**
	 * Java picks the constructor from the argument's static type, so this one catches anything no
	 * public constructor matches more closely. For example, an org.json JSONObject lands here and
	 * is stored as TYPE_OBJECT with its toString() as text.
	 */
	public PluginResult(final Status status, final Object value) {
		this.status = status;
		this.type = value == null ? TYPE_NULL : TYPE_OBJECT;
		this.text = value == null ? null : value.toString();
		this.value = value;
	}

	private PluginResult(final Status status, final Map<String, Object> map) {
		this.status = status;
		this.type = map == null ? TYPE_NULL : TYPE_MAP;
		this.text = map == null ? null : map.toString();
		this.value = map;
	}

	/**
	 * The int is boxed to Integer for value, while text holds its decimal form, so 5 gives "5".
	 */
	public PluginResult(final Status status, final int numValue) {
		this.status = status;
		this.type = TYPE_NUMBER;
		this.text = String.valueOf(numValue);
		this.value = numValue;
	}

	private PluginResult(final Status status, final float numValue) {
		this.status = status;
		this.type = TYPE_NUMBER;
		this.text = String.valueOf(numValue);
		this.value = numValue;
	}

	private PluginResult(final Status status, final boolean boolValue) {
		this.status = status;
		this.type = TYPE_BOOLEAN;
		this.text = String.valueOf(boolValue);
		this.value = boolValue;
	}

	/**
	 * Get status.
	 */
	public final Status getStatus() {
		return status;
	}

	/**
	 * Data value type
	 */
	private int getType() {
		return type;
	}

	/**
	 * Text
	 */
	public final String getText() {
		return text;
	}

	/**
	 * Object value for the result
	 */
	public final Object getValue() {
		return value;
	}

	/**
	 * Get a object result from an object.
	 */
	private static PluginResult fromObject(final Object obj) {
		final Gson gson = new Gson();
		// Turns the object into a Gson tree and wraps it through the JsonElement constructor, so
		// the text is the JSON serialization and the status is always OK.
		return new PluginResult(Status.OK, gson.toJsonTree(obj));
	}

	/**
	 * Parse the result data to object.
	 */
	private Object parseAs(Type type) {
		final Gson gson = new Gson();
		// Decodes the stored text as JSON into the requested type; for a TYPE_NULL result the text
		// is null and Gson returns null.
		return gson.fromJson(text, type);
	}

	/**
	 * Parse the result data to object.
	 */
	private Object parseAs(Class<?> type) {
		final Gson gson = new Gson();
		return gson.fromJson(text, type);
	}
}
