/*
 * Test helper that reaches private fields and methods through reflection on the object's runtime
 * class. get and set look up one declared field by name. Both execute overloads ask
 * getTargetMethod for a declared method matching the name, argument count and argument types, make
 * it accessible and invoke it. Only members declared by that exact class are searched, not
 * inherited ones.
 */
package jp.co.ralvafen.test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * クラス内のprivate項目にアクセスするテスト向けクラス
 */
public class Accessor<T> {
	/**
	 * Maps primitive type names to their wrapper classes, because boxed arguments are never
	 * instances of a primitive Class. For example, an int parameter is checked with
	 * Integer.isInstance.
	 */
	static Map<String, Class> BOXING_MAP = new HashMap<String, Class>();
	static {
		BOXING_MAP.put("boolean", Boolean.class);
		BOXING_MAP.put("char", Character.class);
		BOXING_MAP.put("byte", Byte.class);
		BOXING_MAP.put("short", Short.class);
		BOXING_MAP.put("int", Integer.class);
		BOXING_MAP.put("long", Long.class);
		BOXING_MAP.put("float", Float.class);
		BOXING_MAP.put("double", Double.class);
		BOXING_MAP.put("map", Map.class);
	}

	/**
	 * 変数の取得
	 */
	public Object get(T clazz, String fieldName) throws Exception {
		Field field = clazz.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		return field.get(clazz);
	}

	/**
	 * 変数のセット
	 */
	public void set(T clazz, String fieldName, Object value) throws Exception {
		Field field = clazz.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		field.set(clazz, value);
	}

	/**
	 * メソッドの実行
	 */
	public Object execute(T clazz, String methodName, Object... params) throws Exception {
		Method[] methods = clazz.getClass().getDeclaredMethods();
		Method targetMethod = getTargetMethod(methods, methodName, params);
		if (targetMethod == null) {
			throw new Exception("条件にマッチするメソッドが見つかりませんでした。");
		}

		targetMethod.setAccessible(true);
		return targetMethod.invoke(clazz, params);
	}

	/**
	 * staticメソッドの実行
	 */
	public Object execute(Class clazz, String methodName, Object... params) throws Exception {
		Method[] methods = clazz.getDeclaredMethods();
		Method targetMethod = getTargetMethod(methods, methodName, params);
		if (targetMethod == null) {
			throw new Exception("条件にマッチするメソッドが見つかりませんでした。");
		}

		targetMethod.setAccessible(true);
		// For a static method, invoke ignores the receiver, so passing the Class object here does
		// no harm.
		return targetMethod.invoke(clazz, params);
	}

	/**
	 * シグネチャに一致する一番最初のメソッドを取得する
	 */
	private Method getTargetMethod(Method[] methods, String methodName, Object[] params) {
		Method targetMethod = null;
		// The first method that passes all three checks wins. getDeclaredMethods returns methods
		// in no particular order, so with overloads that fit the same arguments the choice is not
		// fixed.
		for (Method method : methods) {
			// スペルが一致するものを探す
			if (!method.getName().equals(methodName)) {
				continue;
			}

			// 引数の個数が一致するものを探す
			Class[] types = method.getParameterTypes();
			if (types.length != params.length) {
				continue;
			}

			// 引数の型が一致するものを探す
			boolean isSameClasses = true;
			for (int i = 0; i < types.length; i++) {
				Class type = types[i];
				if (BOXING_MAP.containsKey(type.getName())) {
					type = BOXING_MAP.get(type.getName());
				}

				// isInstance is false for null, so a null argument never matches any parameter.
				if (!type.isInstance(params[i])) {
					isSameClasses = false;
					break;
				}
			}
			if (isSameClasses) {
				targetMethod = method;
				break;
			}
		}
		return targetMethod;
	}
}
