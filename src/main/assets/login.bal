# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
panelloginbase|Panel||0|0|320|420|||#FFFFFFFF
logo|ImageView|panelloginbase|32|10|243|250|||#FF1E4D8C
edtlogin|EditText|panelloginbase|30|280|260|45||#FF000000|#FFEEEEEE
edtsenha|EditText|panelloginbase|30|330|260|45||#FF000000|#FFEEEEEE
ckmanter|CheckBox|panelloginbase|30|380|260|40|Manter conectado|#FF000000|
btlogin|Button|panelloginbase|85|430|150|48|Entrar|#FFFFFFFF|#FF1E4D8C
