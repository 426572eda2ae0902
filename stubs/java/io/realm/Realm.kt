// Stand-in for Realm Java, whose native library is built for Android devices only and cannot load
// on the JVM: a small working in-memory object store with just the members that the app's DAOs,
// models and App call. Objects live in one store per configuration path for the life of the
// process; a transaction can be cancelled, which brings back the tables as they were when it
// began. JSON imports follow Realm's rules: unknown keys are ignored, missing keys keep the model's
// defaults, a null on a non-null field fails, and a duplicate primary key fails.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.concurrent.locks.ReentrantLock

class Realm private constructor(private val store: Store) {

    internal class Store {
        val lock = ReentrantLock()
        var tables = mutableMapOf<Class<*>, LinkedHashMap<Any, RealmModel>>()
        var snapshot: MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>>? = null
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private var inTransaction = false

    fun beginTransaction() {
        store.lock.lock()
        inTransaction = true
        store.snapshot = store.tables.mapValues { LinkedHashMap(it.value) }.toMutableMap()
    }

    fun commitTransaction() = endTransaction()

    fun cancelTransaction() {
        // The snapshot's tables are copies nothing else holds, so they are put back as they are.
        store.snapshot?.let { store.tables = it }
        endTransaction()
    }

    private fun endTransaction() {
        check(inTransaction) { "No transaction is open" }
        store.snapshot = null
        inTransaction = false
        store.lock.unlock()
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    fun close() {
        if (inTransaction) cancelTransaction()
    }

    fun delete(type: Class<out RealmModel>) {
        checkWrite()
        table(type).clear()
    }

    fun <E : RealmModel> createAllFromJson(type: Class<E>, json: String) {
        val array = JSONArray(json)
        for (i in 0 until array.length()) add(fromJson(type, array.getJSONObject(i)), replace = false)
    }

    fun <E : RealmModel> createObjectFromJson(type: Class<E>, json: String): E =
        fromJson(type, JSONObject(json)).also { add(it, replace = false) }

    fun insertOrUpdate(value: RealmModel) = add(copy(value), replace = true)

    fun insertOrUpdate(values: Collection<RealmModel>) = values.forEach { insertOrUpdate(it) }

    fun <E : RealmModel> where(type: Class<E>) = RealmQuery(this, type)

    /** Detached copies: changing them changes nothing stored. */
    fun <E : RealmModel> copyFromRealm(values: Iterable<E>): List<E> = values.map { copy(it) }

    internal fun <E : RealmModel> objects(type: Class<E>): List<E> =
        withLock { table(type).values.map { type.cast(it) } }

    private fun add(value: RealmModel, replace: Boolean) {
        checkWrite()
        val table = table(value.javaClass)
        val key = primaryKey(value.javaClass)?.get(value) ?: Any()
        require(replace || key !in table) { "Primary key value already exists: $key" }
        table[key] = value
    }

    private fun table(type: Class<*>): LinkedHashMap<Any, RealmModel> =
        store.tables.getOrPut(type) { LinkedHashMap() }

    private fun checkWrite() =
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction" }

    private fun <R> withLock(block: () -> R): R {
        store.lock.lock()
        try {
            return block()
        } finally {
            store.lock.unlock()
        }
    }

    private fun <E : RealmModel> fromJson(type: Class<E>, json: JSONObject): E {
        checkWrite()
        val value = type.getDeclaredConstructor().newInstance()
        for (field in fields(type)) {
            if (!json.has(field.name)) continue
            val raw = json.get(field.name).takeUnless { it == JSONObject.NULL }
            val converted = when {
                raw == null -> null
                field.type == String::class.java -> raw as? String
                field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType -> (raw as? Number)?.toInt()
                field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType -> (raw as? Number)?.toLong()
                field.type == Double::class.javaPrimitiveType || field.type == Double::class.javaObjectType -> (raw as? Number)?.toDouble()
                field.type == Boolean::class.javaPrimitiveType || field.type == Boolean::class.javaObjectType -> raw as? Boolean
                else -> throw IllegalArgumentException("Unsupported field type of ${field.name}")
            }
            require(raw == null || converted != null) { "Wrong JSON type for ${type.simpleName}.${field.name}: $raw" }
            // The Kotlin setter refuses a null for a non-null property, as Realm refuses it for a
            // required field.
            val setter = type.getMethod("set" + field.name.replaceFirstChar { it.uppercase() }, field.type)
            try {
                setter.invoke(value, converted)
            } catch (e: InvocationTargetException) {
                throw IllegalArgumentException("${type.simpleName}.${field.name} cannot be null", e.targetException)
            }
        }
        return value
    }

    private fun <E : RealmModel> copy(value: E): E {
        val type = value.javaClass
        val copy = type.getDeclaredConstructor().newInstance()
        fields(type).forEach { it.set(copy, it.get(value)) }
        return copy
    }

    companion object {
        private val stores = mutableMapOf<String, Store>()
        private var directory: File? = null

        @JvmStatic
        fun init(context: Context) {
            directory = context.filesDir
        }

        internal fun directory(): File =
            checkNotNull(directory) { "Call Realm.init(Context) before creating a RealmConfiguration" }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm =
            synchronized(stores) { Realm(stores.getOrPut(configuration.path) { Store() }) }

        internal fun fields(type: Class<*>): List<Field> =
            generateSequence<Class<*>>(type) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .onEach { it.isAccessible = true }
                .toList()

        internal fun field(type: Class<*>, name: String): Field =
            fields(type).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("${type.simpleName} has no field $name")

        private fun primaryKey(type: Class<*>): Field? =
            fields(type).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
    }
}
