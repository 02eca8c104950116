/*
 * Loads the support contacts through the repository and the documents through the gateway, each on
 * the IO dispatcher, and posts them as card lists. The init block loads the contacts and then the
 * documents; later calls can reload the contacts alone. Taps come back as single events, each with
 * a matching clear method at the end.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.contacts

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.SupportRepository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.contacts.ContactItemData
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.documents.File
import io.dalnorio.rightcar.domain.models.documents.Files
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the service's support contacts (phone, e-mail), its messengers and its documents, and
 * turns a tap on one of them into the matching open-intent.
 */
class ContactsViewModel(
    private val gatewayNew: GatewayNew,
    private val supportRepository: SupportRepository
) : BaseViewModel() {

    /**
     * Receives the whole contacts result after each load, with or without data, so the screen can
     * inspect it.
     */
    val contactsNegativeResultLiveData = SingleLiveEvent<NetworkResultNew<Contacts>?>()
    val documentsNegativeResultLiveData = SingleLiveEvent<NetworkResultNew<Files>?>()

    val supportCardItems = MutableLiveData<List<ContactItemData>?>()
    val socialCardItems = MutableLiveData<List<ContactItemData>?>()
    val documentCardItems = MutableLiveData<List<File>?>()

    val openEmailIntent = SingleLiveEvent<String?>()
    val openPhoneIntent = SingleLiveEvent<String?>()
    val openMapsIntent = SingleLiveEvent<Pair<Double, Double>?>()
    val openTelegramApplicationIntent = SingleLiveEvent<String?>()
    val openAnotherApplicationIntent = SingleLiveEvent<String?>()
    val openDocumentIntent = SingleLiveEvent<File?>()

    init {
        loadContactsAndDocumentsData(true)
    }

    /**
     * Contacts first; the documents follow only when [isWithDocuments].
     */
    fun loadContactsAndDocumentsData(isWithDocuments: Boolean) {
        launchAtViewModelScope {
            showProgressDialog()
            // async followed right away by await only moves the call onto IO and suspends until it
            // returns; nothing runs in parallel.
            val contactsNR = async(Dispatchers.IO) { supportRepository.getOrLoadContactsInfo() }.await()
            clearProgressDialog()
            // With no data the card lists are not posted and keep their previous values.
            contactsNR.data?.let { contacts ->
                supportCardItems.postValue(
                    listOfNotNull(
                        contacts.phone?.let { ContactItemData(ContactItemData.TYPE_PHONE, it) },
                        contacts.email?.let { ContactItemData(ContactItemData.TYPE_EMAIL, it) },
                    )
                )
                // Null contact fields are dropped, so a phone with no e-mail gives a one-item
                // support list, and no messengers give an empty social list.
                socialCardItems.postValue(
                    listOfNotNull(
                        contacts.telegram?.let { ContactItemData(ContactItemData.TYPE_TELEGRAM, it) },
                        contacts.whatsapp?.let { ContactItemData(ContactItemData.TYPE_WHATSAPP, it) },
                    )
                )
            }
            contactsNegativeResultLiveData.postValue(contactsNR)
            // Documents start only after the contacts call has returned, in a coroutine of their
            // own with a second progress dialog.
            if (isWithDocuments) loadDocuments()
        }
    }

    fun loadDocuments() {
        launchAtViewModelScope {
            showProgressDialog()
            val documentsNR = async(Dispatchers.IO) { gatewayNew.getDocuments() }.await()
            clearProgressDialog()
            // Only the files of the result are posted; a result without data leaves the documents
            // card unchanged.
            documentsNR.data?.let { documentCardItems.postValue(it.files) }
            documentsNegativeResultLiveData.postValue(documentsNR)
        }
    }

    fun handleOnContactItemClick(item: ContactItemData) {
        // Phone, e-mail and Telegram items pass their value on unchanged. Any other type is
        // treated as WhatsApp and gets a link built from the value's digits only, so "+1 (23) 4-5"
        // gives a link ending in 12345.
        when (item.type) {
            ContactItemData.TYPE_PHONE -> openPhoneIntent.postValue(item.value)
            ContactItemData.TYPE_EMAIL -> openEmailIntent.postValue(item.value)
            ContactItemData.TYPE_TELEGRAM -> openTelegramApplicationIntent.postValue(item.value)
            else -> openAnotherApplicationIntent.postValue("https://wa.me/${item.value.filter { it.isDigit() }}")
        }
    }

    fun handleOnDocumentItemClick(document: File) {
        openDocumentIntent.postValue(document)
    }

    fun clearContactsErrorResult() = contactsNegativeResultLiveData.call()
    fun clearDocumentsNegativeResultLiveData() = documentsNegativeResultLiveData.call()
    fun clearOpenEmailIntent() = openEmailIntent.call()
    fun clearOpenPhoneIntent() = openPhoneIntent.call()
    fun clearOpenAddressIntent() = openMapsIntent.call()
    fun clearOpenTelegramApplicationIntent() = openTelegramApplicationIntent.call()
    fun clearOpenAnotherApplicationIntent() = openAnotherApplicationIntent.call()
    fun clearOpenDocumentIntent() = openDocumentIntent.call()
}
