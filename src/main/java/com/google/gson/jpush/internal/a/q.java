/*
 * Builds a reflective adapter for a class by collecting its fields into a name-keyed map. The
 * public a method returns null for primitive classes. For other classes it pairs a constructor
 * from constructorConstructor with the field map. The map is filled by walking from the class up
 * its superclasses until Object. A field is kept if excluder.a rejects neither its type nor the
 * field for writing or for reading. Each field is bound under its primary name plus any aliases,
 * and a repeated name aborts with an IllegalArgumentException.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a;
import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.annotations.c;
import com.google.gson.jpush.internal.ae;
import com.google.gson.jpush.internal.af;
import com.google.gson.jpush.internal.f;
import com.google.gson.jpush.j;
import com.google.gson.jpush.k;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q implements am {
	private static final String decodedText;
	final f constructorConstructor;
	private final j fieldNamingStrategy;
	private final com.google.gson.jpush.internal.s excluder;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 37;
				break;
			case 1:
				key = 33;
				break;
			case 2:
				key = 54;
				break;
			case 3:
				key = 96;
				break;
			default:
				key = 53;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		decodedText = new String(chars).intern();
	}

	public q(f constructorConstructor, j fieldNamingStrategy,
			com.google.gson.jpush.internal.s excluder) {
		this.constructorConstructor = constructorConstructor;
		this.fieldNamingStrategy = fieldNamingStrategy;
		this.excluder = excluder;
	}

	/**
	 * A field carrying annotation b first tries the adapter from g.a. gson.a(fieldType) is used
	 * only when there is no annotation or g.a returns null.
	 */
	static al access$4900(q factory, k gson, Field field, a fieldType) {
		com.google.gson.jpush.annotations.b annotation = field
				.getAnnotation(com.google.gson.jpush.annotations.b.class);
		if (annotation != null) {
			al adapter = g.a(factory.constructorConstructor, gson, fieldType, annotation);
			if (adapter != null) {
				return adapter;
			}
		}
		return gson.a(fieldType);
	}

	private boolean a(Field field, boolean serialize) {
		// True only if excluder.a returns false for both the field's declared type and the field
		// itself in the given direction.
		return (!this.excluder.a(field.getType(), serialize))
				&& (!this.excluder.a(field, serialize));
	}

	private List<String> a(Field field) {
		j namingStrategy = this.fieldNamingStrategy;
		c annotation = field.getAnnotation(c.class);

		LinkedList result = new LinkedList();

		// Without annotation c, the single name comes from the naming strategy. With it, a() comes
		// first and is followed by every entry of b(). Example: a() = "x" and b() = {"y","z"}
		// gives [x, y, z].
		if (annotation == null) {
			result.add(namingStrategy.a(field));
		} else {
			result.add(annotation.a());
			String[] aliases = annotation.b();
			int count = aliases.length;
			for (int i = 0; i < count; i++) {
				String alias = aliases[i];
				result.add(alias);
			}
		}
		return result;
	}

	private Map<String, t> a(k gson,
			a<?> type, Class<?> raw) {
		Map result = new LinkedHashMap();
		// Interfaces have no instance fields to bind, so an empty map is returned.
		if (raw.isInterface()) {
			return result;
		}

		Type declaredType = type.b();
		// After each class, type and raw move to the superclass, so inherited fields are added
		// after the subclass's own fields in the LinkedHashMap.
		for (Class originalRaw = raw; originalRaw != Object.class; originalRaw = raw) {
			Field[] fields = raw.getDeclaredFields();
			for (Field field : fields) {

				boolean serialize = a(field, true);

				boolean deserialize = a(field, false);

				// A field excluded in both directions is skipped before setAccessible, so it is
				// never made accessible.
				if ((!serialize) && (!deserialize))
					continue;

				// Makes private fields readable and writable through reflection by the bound field
				// later.
				field.setAccessible(true);

				Type fieldType = com.google.gson.jpush.internal.b.a(
						type.b(), raw, field.getGenericType());
				List fieldNames = a(field);

				t previous = null;
				for (int i = 0; i < fieldNames.size(); i++) {
					String name = (String) fieldNames.get(i);
					// Only the primary name can write; every alias is bound with serialize forced
					// to false and keeps the original deserialize flag.
					if (i != 0)
						serialize = false;

					a fieldTypeToken = a.a(fieldType);

					boolean isPrimitive = af.a(fieldTypeToken
							.a());

					t boundField = new r(this,
							name, serialize, deserialize, gson, field,
							fieldTypeToken, isPrimitive);

					t replaced = (t) result.put(
							name, boundField);
					// previous keeps the first entry displaced by any of this field's names,
					// including an earlier name of the same field. If one was displaced, the
					// exception below reports its g value.
					if (previous != null)
						replaced = previous;
					previous = replaced;
				}
				if (previous != null) {
					throw new IllegalArgumentException(declaredType
							+ decodedText + previous.g);
				}
			}
			type = a.a(com.google.gson.jpush.internal.b.a(type.b(), raw,
					raw.getGenericSuperclass()));
			raw = type.a();
		}

		return result;
	}

	@Override
	public final <T> al<T> a(final k gson,
			a<T> type) {
		Class raw = type.a();

		// Primitive classes are not assignable to Object, so this factory declines them and
		// returns null.
		if (!Object.class.isAssignableFrom(raw)) {
			return null;
		}

		ae constructor = this.constructorConstructor.a(type);

		s<T> result = new s<>(constructor,
				a(gson, type, raw), (byte) 0);

		return result;
	}
}
