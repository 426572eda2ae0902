// Stand-in for Realm's model types (see Realm.kt beside this file).
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel
