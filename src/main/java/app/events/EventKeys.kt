/*
 * Holds the string keys that name the fields of outcome event records: id, influence ids and
 * types, session, name, weight, timestamp and params.
 */
package app.events

object EventKeys {
    const val idKey = "_id"

    const val outcomeKey = "outcome"

    const val notificationIdsKey = "notification_ids"
    const val iamIdsKey = "iam_ids"
    const val sessionKey = "session"
    const val notificationInfluenceTypeKey = "notification_influence_type"
    const val iamInfluenceTypeKey = "iam_influence_type"

    const val nameKey = "name"
    const val weightKey = "weight"
    const val timestampKey = "timestamp"

    // Event Params
    const val paramsKey = "params"
}
