/*
 * Builds pools that wrap a backing pool in a FactoryPool. acquire takes an object from the backing
 * pool, calls the factory when that pool yields null, and marks Poolable objects as in use.
 * release marks Poolable objects as recycled, runs the resetter, and then hands the object back.
 * List pools combine a ListPool, a ListFactory and a ListClearer. Poolable pools use a BoundedPool
 * or a ListPool with one shared default resetter.
 */
package dont.media;

import android.util.Log;

import java.util.List;

public final class FactoryPools {

    public interface Poolable {
        /**
         * Used by the pool to mark the object as recycled or in use.
         */
        StateVerifier getStateVerifier();
    }

    public interface Factory<T>{
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * One shared instance, cast to any element type by defaultResetter.
     */
    private static final Resetter<Object> resetter = new NoOpResetter();

    public static <T> Pool<List<T>> createDefaultListPool() {
        // The default list pool holds up to the size 20 given to createListPool.
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        return createFactoryPool(new ListPool<List<T>>(size), new ListFactory<T>(), new ListClearer<T>());
    }

    public static <T extends Poolable>Pool<T> createBoundedPool(int maxSize,Factory<T> factory){
        return createResettablePool(new BoundedPool<T>(maxSize),factory);
    }


    private static <T extends Poolable> Pool<T> createResettablePool(Pool<T> pool, Factory<T> factory) {
        return createFactoryPool(pool, factory, FactoryPools.<T>defaultResetter());
    }


    /**
     * FactoryPool 缓冲池管理: 回收时先重置数据, 分配时池中为空则执行创建.
     * @param pool               池子
     * @param factory            对象生产工厂
     * @param resetter           数据重置器
     * @param <T>                T
     * @return                   FactoryPool
     */
    private static <T> Pool<T> createFactoryPool(Pool<T> pool,
                                                 Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> defaultResetter() {
        return (Resetter<T>) resetter;
    }

    public static <T extends Poolable> Pool<T> createLimitedPool(int maxSize,
                                                                 Factory<T> factory) {
        // Uses the same default resetter as createBoundedPool, but with a ListPool as the backing
        // pool.
        return createResettablePool(new ListPool<T>(maxSize), factory);
    }

    private static final class FactoryPool<T> implements Pool<T>{

        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T>pool,Factory<T> factory,Resetter<T> resetter){
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // When the backing pool yields null, a fresh object is created; the message is logged
            // only if verbose logging is enabled for TAG.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // The verifier is cleared on every acquire, whether the object was reused or newly
            // created.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The object is flagged as recycled and reset before the backing pool is asked to take
            // it back.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            resetter.reset(instance);
            // Returns the backing pool's answer, which may be false; the object has already been
            // flagged and reset either way.
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";


}
