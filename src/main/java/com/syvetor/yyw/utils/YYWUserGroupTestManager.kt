/*
 * Holds five string test-group values for one shared instance. Each value is loaded lazily from
 * TestGroupStorage on first read and written back there whenever a non-null value is set.
 * Assigning null clears only the in-memory field, so the next read loads the stored value again.
 * Groups one, two and four can be parsed into a tag by taking the first entry that GroupValidator
 * accepts. Callers reach the object through instance, which is built once on first access.
 */
package com.syvetor.yyw.utils

import com.syvetor.vipgift.StringDecoder
import unnamed.GroupValidator
import unnamed.TestGroupStorage

class YYWUserGroupTestManager {

    /**
     * 测试组
     */
    var testGroupOne: String? = null
        get() {
            // The Elvis assignment caches the loaded value. If storage also returns null, the load
            // repeats on every read.
            field = field ?: TestGroupStorage.loadTestGroupOne()
            return field
        }
        set(value) {
            field = value
            // Only non-null values are saved, so assigning null leaves the stored value untouched.
            field?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                TestGroupStorage.saveTestGroupOne(it)
            }
        }

    /**
     * 测试组
     */
    var testGroupTwo: String? = null
        get() {
            field = field ?: TestGroupStorage.loadTestGroupTwo()
            return field
        }
        set(value) {
            field = value
            field?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                TestGroupStorage.saveTestGroupTwo(it)
            }
        }

    /**
     * 测试组
     */
    var testGroupThree: String? = null
        get() {
            field = field ?: TestGroupStorage.loadTestGroupThree()
            return field
        }
        set(value) {
            field = value
            field?.let {
                TestGroupStorage.saveTestGroupThree(it)
            }
        }

    /**
     * 测试组
     */
    var testGroupFour: String? = null
        get() {
            field = field ?: TestGroupStorage.loadTestGroupFour()
            return field
        }
        set(value) {
            field = value
            field?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                TestGroupStorage.saveTestGroupFour(it)
            }
        }

    /**
     * 测试组
     */
    var testGroupFive: String? = null
        get() {
            field = field ?: TestGroupStorage.loadTestGroupFive()
            return field
        }
        set(value) {
            field = value
            field?.let {
                TestGroupStorage.saveTestGroupFive(it)
            }
        }

    /**
     * This is recomputed on each access, so it follows later changes to testGroupOne and to the
     * validator's results.
     */
    val parsedTestGroupOne: String
        get() = parseGroupValue(testGroupOne)

    val parsedTestGroupTwo: String
        get() = parseGroupValue(testGroupTwo)

    val parsedTestGroupFour: String
        get() = parseGroupValue(testGroupFour)

    /**
     * This validates the whole raw string of group four, not the entries parsed from it.
     */
    fun hasValidTestGroupFour(): Boolean {
        return isValidGroup(testGroupFour)
    }

    /**
     * Returns the tag of the first entry whose group is valid, or "" if none is.
     */
    private fun parseGroupValue(group: String?): String {
        // Null or empty input skips parsing and yields the empty string.
        if (group != null && group.isNotEmpty()) {
            try {
                val groups = group.split(*arrayOf<String>())
                for (groupInfo in groups) {
                    val groupAndTag = groupInfo.split(*arrayOf<String>())
                    // Entries that do not split into exactly two parts are skipped. The first
                    // entry with a valid group wins, so entry order in the stored value decides
                    // which tag is returned.
                    if (groupAndTag.size == 2) {
                        val tempGroup = groupAndTag[0]
                        val tempTag = groupAndTag[1]
                        if(isValidGroup(tempGroup)){
                            return tempTag
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from splitting or validation is printed, and the method falls
                // through to return the empty string.
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * 检测测试方案是否为有效用户
     * true 有效用户 false 无效用户
     */
    private fun isValidGroup(group: String?): Boolean {
        return GroupValidator.isValid(group)
    }

    companion object {
        /**
         * 获取实例
         */
        private val userGroupTestManager by lazy {
            YYWUserGroupTestManager()
        }
        val instance: YYWUserGroupTestManager
            get() = userGroupTestManager
    }
}
