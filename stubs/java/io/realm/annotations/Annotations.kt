// Stand-in for Realm's annotations (see stubs/java/io/realm/Realm.kt).
package io.realm.annotations

/** The field whose value identifies a stored object: insertOrUpdate replaces by it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/** Kept for the models; the in-memory store searches without indexes. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Index

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass(val name: String = "")
