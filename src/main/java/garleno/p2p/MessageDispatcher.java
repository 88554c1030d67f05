/*
 * Routes messages to observers by message class, using a static registry keyed on the type
 * argument each observer declares. addObserver and removeObserver inspect the observer's generic
 * interface to find that class, and keep one set of observers per class. dispatch looks up the set
 * for the message's exact runtime class and posts the delivery to the main looper. Registry
 * changes and delivery share the class-level lock, so a set is not modified while it is being
 * iterated.
 */
package garleno.p2p;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MessageDispatcher {

    /**
     * Created on the first addObserver; a class stays as a key only while its set is non-empty,
     * because removeObserver drops emptied sets.
     */
    private static Map<Class<?>, Set<ImpMessageObserver<?>>> sMap;

    private static Handler sHandler;

    /**
     * 发送消息
     */
    public static <T> boolean dispatch(final T t) {
        if (t == null) {
            throw new IllegalArgumentException("参数不可为null");
        }
        if (sMap == null) {
            return false;
        }
        // Exact class match: an observer declared for a superclass or for Object is not found for
        // an instance of a subclass.
        final Set<ImpMessageObserver<?>> set = sMap.get(t.getClass());
        if (set == null || set.isEmpty()) {
            return false;
        }
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        // Delivery is asynchronous, so true only means observers were registered when the message
        // was posted; the live set is read later, when the Runnable runs.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (MessageDispatcher.class) {
                    for (ImpMessageObserver observer : set) {
                        observer.onMessage(t);
                    }
                }
            }
        });
        return true;
    }


    /**
     * 添加观察者
     */
    public synchronized static void addObserver(ImpMessageObserver<?> observer) {
        Class<?> clz = checkObserver(observer);
        if (sMap == null) {
            sMap = new HashMap<>();
        }
        Set<ImpMessageObserver<?>> set = sMap.get(clz);
        if (set == null) {
            set = new HashSet<>();
            sMap.put(clz, set);
        }
        set.add(observer);
    }


    /**
     * 移除观察者
     */
    public synchronized static void removeObserver(ImpMessageObserver<?> observer) {
        Class<?> clz = checkObserver(observer);
        if (sMap == null) {
            return;
        }
        Set<ImpMessageObserver<?>> set = sMap.get(clz);
        if (set != null) {
            set.remove(observer);
            if (set.isEmpty()) {
                sMap.remove(clz);
            }
        }
    }


    /**
     * 注册检查
     */
    private static Class<?> checkObserver(ImpMessageObserver<?> observer) {
        if (observer != null) {
            Class<?> clz = getGenericClass(observer);
            if (clz != null) {
                return clz;
            }
        }
        throw new IllegalArgumentException("参数不可为null，或没有使用范型");
    }


    /**
     * 获得观察者的泛型class对象
     */
    private static Class<?> getGenericClass(Object object) {
        try {
            // Uses the first implemented interface. For example, an anonymous
            // ImpMessageObserver<String> yields String.class, and ImpMessageObserver<List<String>>
            // falls through to the raw List.class below. A class that lists the interface without
            // a type argument fails the cast, and the method returns null.
            Object temp = object.getClass().getGenericInterfaces()[0];
            Object type = ((ParameterizedType) temp).getActualTypeArguments()[0];
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
            type = ((ParameterizedType) type).getRawType();
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
